/*
 * Tutorial pager that shows one image and one text per page, with nine pages numbered 0 to 8. next
 * and back move index by one and setPage draws that page; index starts at 0, the field default.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToPlay extends MyActivity {

    ImageView imageView;
    TextView textView;
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_play);

        imageView = findViewById(R.id.imageView2);
        textView = findViewById(R.id.textView4);

        setPage(index);
    }

    public void next(View view){
        index++;
        setPage(index);
    }

    public void back(View view){
        index--;
        setPage(index);
    }

    public void end(View view){
        finish();
    }

    /**
     * Pages 0 and 1 share the same image but have different text.
     */
    public void setPage(int page){
        switch (page){
            case 0 :
                imageView.setImageResource(R.drawable.a);
                textView.setText(R.string.howToPlay1);
                break;
            case 1 :
                imageView.setImageResource(R.drawable.a);
                textView.setText(R.string.howToPlay2);
                break;
            case 2 :
                imageView.setImageResource(R.drawable.b);
                textView.setText(R.string.howToPlay3);
                break;
            case 3 :
                imageView.setImageResource(R.drawable.c);
                textView.setText(R.string.howToPlay4);
                break;
            case 4 :
                imageView.setImageResource(R.drawable.d);
                textView.setText(R.string.howToPlay5);
                break;
            case 5 :
                imageView.setImageResource(R.drawable.e);
                textView.setText(R.string.howToPlay6);
                break;
            case 6 :
                imageView.setImageResource(R.drawable.f);
                textView.setText(R.string.howToPlay7);
                break;
            case 7 :
                imageView.setImageResource(R.drawable.g);
                textView.setText(R.string.howToPlay8);
                break;
            case 8 :
                imageView.setImageResource(R.drawable.i);
                textView.setText(R.string.howToPlay9);
                break;
            // Any page outside 0 to 8 resets to page 0. next on page 8 wraps to the first page,
            // and back on page 0 gives -1, which also lands on page 0 rather than the last page.
            // The recursive call stops at once because 0 matches a case.
            default:
                index = 0;
                setPage(index);
        }
    }
}
