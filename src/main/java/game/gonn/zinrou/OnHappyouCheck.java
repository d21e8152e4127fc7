/*
 * Serializable callback type whose subclasses implement the single onCheck method.
 */
package game.gonn.zinrou;

import java.io.Serializable;

public abstract class OnHappyouCheck implements Serializable {
    public abstract void onCheck();

    private static final long serialVersionUID = 1L;
}
