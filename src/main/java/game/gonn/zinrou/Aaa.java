/*
 * Empty class that only implements Serializable, with no members.
 */
package game.gonn.zinrou;

import java.io.Serializable;

public class Aaa implements Serializable {
}
