/*
 * Base screen for the game's activities: it records the latest resumed activity as a shared
 * context, loads an ad banner, ignores the back button and clears the drawables of registered
 * image views on destroy. Music handling relies on call order: onPause raises a close flag and
 * checks it 100 ms later, and a following screen's onResume clears it in between, so switching
 * screens keeps the music playing and only a longer absence pauses it.
 */
package game.gonn.zinrou;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyActivity extends Activity {
    List<ImageView> imageViews = new ArrayList<>();
    private static Context context;
    private Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        MainActivity.setOnClose(false);
        // Only music paused by the delayed check in onPause is restarted here.
        if (MainActivity.isBgmStopping()) {
            MainActivity.startBGM();
            MainActivity.setBgmStopping(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.setOnClose(true);

        stopBGM = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(stopBGM);
                if(MainActivity.isOnClose()){
                    try {
                        FileOutputStream fileOutputStream =openFileOutput("sample.txt",MODE_PRIVATE);
                        fileOutputStream.write(15);
                        fileOutputStream.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }


                    MainActivity.pauseBGM();
                    MainActivity.setBgmStopping(true);
                    handler.removeCallbacks(stopBGM);
                }
            }
        };
        // Delayed so the next activity's onResume can clear the close flag first; if the flag is
        // still set after 100 ms the music is paused and marked for restart.
        handler.postDelayed(stopBGM, 100);

    }

    private Runnable stopBGM;

    @Override
    public void onBackPressed() {
    }

    public void setAdMob(Activity activity, Context context) {
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        // セットする広告バナーの取得
        AdView mAdView = activity.findViewById(R.id.adView);

        // 広告リクエストを作成
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        final AdRequest adRequest = adRequestBuilder.build();

        // On layouts without an adView, findViewById returns null; the resulting exception is
        // swallowed and no ad loads.
        try {
            //広告バナーがないレイアウトでは落ちる可能性アリ
            mAdView.loadAd(adRequest);
        }catch (NullPointerException e){

        }
    }

    public void addImageView(ImageView imageView) {
        imageViews.add(imageView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageDrawable(null);
                imageView.setBackground(null);
            }
        }


    }

    public static Context getContext() {
        return context;
    }
}
