/*
 * Main menu and holder of app-wide static state: the current context, skill mode, the game-started
 * flag and the two looping music players. onCreate resets the role list and skill mode, rebuilds
 * the music players, reads a stored play count and loads role data. startBGM and pauseBGM choose
 * the game or menu track from the game-started flag, so callers such as ChangeName pause before
 * setting the flag and start after it. changeLanguage swaps the locale and reruns onCreate so the
 * layout reloads in the new language.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import game.gonn.zinrou.roles.Role;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class MainActivity extends MyActivity{
    static int playNum;
    private static boolean skillMode;
    private static boolean onClose;
    private static boolean gameStared;
    private static boolean bgmStopping;
    private static Context context;
    static MediaPlayer bgm;
    static MediaPlayer gameBgm;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bundle = savedInstanceState;
        context = this;
        GamePanel.getRole().clear();
        skillMode = false;
        // Both players are recreated on every onCreate, including after a language change, and the
        // previous ones are released; only menu music starts here.
        if (bgm != null) bgm.release();
        if (gameBgm != null) gameBgm.release();
        bgm = MediaPlayer.create(getApplicationContext(),R.raw.bgm1);
        gameBgm = MediaPlayer.create(getApplicationContext(),R.raw.game_bgm);
        bgm.setLooping(true);
        gameBgm.setLooping(true);
        bgm.start();
        try {
            FileInputStream fileInputStream = openFileInput("sample.txt");
            // read returns one byte, 0 to 255, or -1 for an empty file; if opening fails, the
            // exception is printed and playNum keeps its previous value.
            playNum = fileInputStream.read();
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Role.roadRole(this);
    }

    public void start_game(View view){
        skillMode = false;
        startActivity(new Intent(getApplication(),GameOptionPanel.class));
    }

    public void skillMode(View view){
        skillMode = true;
        startActivity(new Intent(getApplication(),GameOptionPanel.class));
    }

    public void howToPlay(View view){
        startActivity(new Intent(getApplication(),HowToPlay.class));
    }

    public static void startBGM(){
        // A NullPointerException from a player not yet created is swallowed, so a call before
        // onCreate does nothing.
        try{
        if(isGameStared()){
            gameBgm.start();
            }
            else{
            bgm.start();
        }
        }catch (NullPointerException e){}
    }

    public static void pauseBGM(){
        try{
        // Only the track matching the flag is paused; if the flag changed while the other track
        // played, that track keeps playing.
        if(isGameStared()){
            if(gameBgm.isPlaying()){
                gameBgm.pause();
                }
            }
            else if(bgm.isPlaying()){
                  bgm.pause();
            }
        }catch (NullPointerException e){}
    }

    public void changeLanguage(View view) {
        final String languages[] = new String[]{getString(R.string.english), getString(R.string.janapenese), getString(R.string.korean)};
        new AlertDialog.Builder(this).setTitle(getString(R.string.language))
                .setItems(languages, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                setLocale("en");
                                break;
                            case 1:
                                setLocale("ja");
                                break;
                            case 2:
                                // No break is needed for the last case; any other index leaves the
                                // locale unchanged.
                                setLocale("ko");
                        }
                        MainActivity.pauseBGM();
                        // Calling onCreate directly with the saved bundle redoes setContentView,
                        // so texts reload in the new locale.
                        onCreate(bundle);
                    }
                }).show();
    }

    public static boolean isSkillMode(){return skillMode;}

    public static void setOnClose(boolean onClose) {
        MainActivity.onClose = onClose;
    }

    public static boolean isOnClose(){return onClose;}

    public static void setGameStared(boolean gameNow) {
        MainActivity.gameStared = gameNow;
    }

    public static boolean isGameStared() {
        return gameStared;
    }

    public static void setBgmStopping(boolean bgmStopping) {
        MainActivity.bgmStopping = bgmStopping;
    }

    public static boolean isBgmStopping() {
        return bgmStopping;
    }

    public void setLocale(String lang) {
        // Also changes the JVM default locale, then updates the app resources so later string
        // lookups use the new language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, null);
    }

    public void changeRoleName(View view){
        startActivity(new Intent(this,ChangeRoleName.class));
    }

    public static Context getContext(){return context;}
}
