/*
 * Shows one hymn's text from the bundled SQLite database. The user can switch between Kalenjin and
 * English, step to the next or previous hymn number, resize the font, mark favourites and open a
 * YouTube search for the title. onCreate reads the saved language and wires the buttons, then
 * parses the launching intent's "number. title" extra into sHymnNo and sTitle, which the click
 * handlers read afterwards. Hymn bodies are stored encrypted and pass through RijndaelCrypt before
 * display. The language on screen is recorded by which language button is disabled. The audio
 * methods share mediaPlayer, seekbar and myHandler, and UpdateSongTime polls the playback
 * position.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HymnDetails extends AppCompatActivity {
    /**
     * Database helper used for every read and for the favourite, font and language writes. It is
     * created at the top of onCreate and created again just before the first hymn load.
     */
    SQLiteAssetHelper myDbHelper;
    String myData = "";
    private SeekBar seekbar;
    String sTitle = "";
    /**
     * Current hymn number, 1 until the intent extra is parsed. The next and previous buttons move
     * it only within 1 to 332.
     */
    int sHymnNo = 1;
    /**
     * Holds "ENGLISH" or "KALENJIN" once SetActiveLanguage has run.
     */
    String aActiveLanguage = "";
    /**
     * Playback position and duration in milliseconds, as reported by MediaPlayer; finalTime is the
     * duration and startTime is refreshed by UpdateSongTime.
     */
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * Created while the activity is built, so it posts to the main thread's looper; UpdateSongTime
     * reschedules itself on it every 100 ms.
     */
    private Handler myHandler = new Handler();
    private MediaPlayer mediaPlayer;
    /**
     * Set when playback starts and cleared on pause or completion; audioStarted is only ever
     * cleared here.
     */
    private boolean audioPlaying = false;
    private boolean audioStarted = false;
    private Button btnKalenjin;
    private Button btnEnglish;

    private Boolean bIsAppActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_hymn_details);
        //VIEW HYMN DETAILS
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        // The helper must be open before SetActiveLanguage on the next statements, because that
        // method reads the saved language from it.
        myDbHelper = new SQLiteAssetHelper(this, "wendenyasaye.db", null, 2);
        myDbHelper.getReadableDatabase();

        SetActiveLanguage();

        //Make sure the screen stays on. Don't allow it to dim or go off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FloatingActionButton fabZoomIn = findViewById(R.id.fabZoomIn);
        fabZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncreaseFont();
            }
        });

        FloatingActionButton fabZoomOut = findViewById(R.id.fabZoomOut);
        fabZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DecreaseFont();
            }
        });

        FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
        fabPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches YouTube for the current title, lowercased and with commas removed, e.g.
                // "Amazing Grace, How Sweet" becomes "amazing grace how sweet". Spaces are passed
                // to Uri.parse unchanged. sTitle is reset on every hymn load, so the search
                // follows navigation.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + sTitle.toLowerCase().replace(",", "")));
                startActivity(intent);
            }
        });

        FloatingActionButton fabFavourite = findViewById(R.id.fabFavourite);
        fabFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes flag "1" for the current hymn number; the menu's remove option writes "0"
                // through the same call.
                myDbHelper.MarkHymnAsFavourite(String.valueOf(sHymnNo), "1");
                Toast.makeText(getApplicationContext(), "Hymn has been added to favourites!", Toast.LENGTH_LONG).show();
            }
        });

        btnKalenjin = findViewById(R.id.btnKalenjin);
        btnEnglish = findViewById(R.id.btnEnglish);

        btnKalenjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the pressed button marks Kalenjin as the shown language, and
                // ShowNextHymn and ShowPreviousHymn read that state. The choice is also stored as
                // "1" through SaveActivationDetails with a fixed date string.
                LoadHymnDetails(sHymnNo);
                btnKalenjin.setEnabled(false);
                btnEnglish.setEnabled(true);
                myDbHelper.SaveActivationDetails("1", "12-Jan-2020");
            }
        });


        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the Kalenjin handler: English text is loaded, the English button is
                // disabled and "0" is stored.
                LoadHymnDetailsEng(sHymnNo);
                btnKalenjin.setEnabled(true);
                btnEnglish.setEnabled(false);
                myDbHelper.SaveActivationDetails("0", "12-Jan-2020");
            }
        });

        ImageButton btnNext = findViewById(R.id.btnNext);
        ImageButton btnPrevious = findViewById(R.id.btnPrevious);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowNextHymn();
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPreviousHymn();
            }
        });

        // Expected in the form "number. title". HymnList passes a row heading, and HymnNos passes
        // a number with a placeholder title.
        String aHymnTitle = i.getStringExtra("selected-item");

        //Display the hymn details on the screen
        try {
            myDbHelper = new SQLiteAssetHelper(this, "wendenyasaye.db", null, 2);
            myDbHelper.getReadableDatabase();

            // Splits on a literal dot, keeping empty trailing parts. For example, "45. Wende
            // Nyasaye" gives "45" and " Wende Nyasaye", so sHymnNo is 45 and sTitle is "Wende
            // Nyasaye". A missing extra, a text with no dot or a non-numeric number throws, and
            // the empty catch leaves the text unset with sHymnNo still 1.
            String[] arrSplit = aHymnTitle.split("\\.", -1);
            sTitle = arrSplit[1].trim();
            sHymnNo = Integer.valueOf(arrSplit[0].trim());


            // Loads the text in the saved language and sets the two buttons so that the disabled
            // one matches what is shown.
            if (aActiveLanguage == "ENGLISH") {
                LoadHymnDetailsEng(sHymnNo);
                btnKalenjin.setEnabled(true);
                btnEnglish.setEnabled(false);
            } else {
                LoadHymnDetails(sHymnNo);
                btnKalenjin.setEnabled(false);
                btnEnglish.setEnabled(true);
            }

            // Applied after the text is set, so the first hymn appears at the stored size.
            SetFontSize();
        } catch (Exception ex) {
        }

        // Ad loading failures are swallowed, so the hymn screen still works without an ad.
        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hymn_details, menu);
        return true;
    }

    /**
     * Reads the Kalenjin title and encrypted body for the number, decrypts the body and shows "n.
     * title", a blank line, the text and twelve trailing newlines. It also updates sTitle, so the
     * YouTube search and later loads use the database title instead of the one parsed from the
     * intent.
     */
    public void LoadHymnDetails(int aHymnNo) {
        TextView lblHymnDetails;
        lblHymnDetails = findViewById(R.id.lblHymnDetails);

        RijndaelCrypt cipher = new RijndaelCrypt("palacinapalacina");
        String aTitle = myDbHelper.GetSelectedHymnTitle(String.valueOf(aHymnNo));
        lblHymnDetails.setText(aHymnNo + ". " + aTitle + "\n\n" + cipher.decrypt(myDbHelper.GetSelectedHymnDetails(String.valueOf(aHymnNo))) + "\n\n\n\n\n\n\n\n\n\n\n\n");
        sTitle = aTitle;
    }

    /**
     * Same as LoadHymnDetails, but reads the English title and body.
     */
    public void LoadHymnDetailsEng(int aHymnNo) {
        TextView lblHymnDetails;
        lblHymnDetails = findViewById(R.id.lblHymnDetails);

        RijndaelCrypt cipher = new RijndaelCrypt("palacinapalacina");
        String aTitle = myDbHelper.GetSelectedHymnTitleEng(String.valueOf(aHymnNo));
        lblHymnDetails.setText(aHymnNo + ". " + aTitle + "\n\n" + cipher.decrypt(myDbHelper.GetSelectedHymnDetailsEng(String.valueOf(aHymnNo))) + "\n\n\n\n\n\n\n\n\n\n\n\n");
        sTitle = aTitle;
    }


    /**
     * Uses scaled-pixel units, so the stored size also scales with the device's font setting.
     */
    public void SetFontSize() {
        TextView lblHymnDetails;
        lblHymnDetails = findViewById(R.id.lblHymnDetails);
        int FontSize = myDbHelper.GetFontSize();
        lblHymnDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSize);
    }

    /**
     * The helper changes the stored size by "1"; re-reading it afterwards makes the label show
     * exactly the saved value.
     */
    public void IncreaseFont() {
        myDbHelper.IncreaseFontSize("1");
        SetFontSize();
    }

    public void DecreaseFont() {
        myDbHelper.DecreaseFontSize("1");
        SetFontSize();
    }

    /**
     * Each recognised item is handled and returns true, and anything else goes to the superclass.
     * The list item and the Up arrow both just finish back to the previous screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_Details_Share) {
            ShareHymn();
            return true;
        }
        if (id == R.id.action_List) {
            finish();
            return true;
        }
        if (id == R.id.action_about) {
            openAbout();
            return true;
        }
        // Same favourite write as the floating button.
        if (id == R.id.action_AddToFavorites) {
            myDbHelper.MarkHymnAsFavourite(String.valueOf(sHymnNo), "1");
            Toast.makeText(getApplicationContext(), "Hymn has been added to favourites!", Toast.LENGTH_LONG).show();
            return true;
        }
        if (id == R.id.action_RemoveFromFavourites) {
            myDbHelper.MarkHymnAsFavourite(String.valueOf(sHymnNo), "0");
            Toast.makeText(getApplicationContext(), "Hymn has been removed from favourites!", Toast.LENGTH_LONG).show();
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openAbout() {
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
    }

    public void openActivationInfo() {
        Intent intent = new Intent(this, ActivationInfo.class);
        startActivity(intent);
    }

    /**
     * Shares a fixed recommendation for the app through the system chooser, not the hymn's text.
     */
    public void ShareHymn() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        String shareBody = "Wende Nyasaye App on PlayStore: " + "\n" + "I like the app and recommend it :)" + "\n"
                + "\n" + "https://play.google.com/store/apps/details?id=ke.co.digitalage.wendenyasaye";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Wende Nyasaye");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share..."));

    }

    /**
     * The player is stopped and released only while it is playing. If no player was ever created,
     * the exception is caught and printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Stops any playing player, then looks up a raw resource by name, such as "k12" from
     * ResumePlay. It starts a new player, sizes the seek bar to the duration and begins polling. A
     * name with no resource shows a toast instead.
     */
    public void PlayAudio(String aFileName) {
        try {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // getIdentifier returns 0 when nothing matches, so any positive id means the file
            // exists.
            int resId = getResources().getIdentifier(aFileName, "raw", getPackageName());
            if (resId > 0) {
                mediaPlayer = MediaPlayer.create(this, resId);

                mediaPlayer.setVolume(10, 100);
                mediaPlayer.start();
                audioPlaying = true;

                FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
                fabPlayVideo.setImageResource(R.drawable.ic_action_pause_circle_outline);

                finalTime = mediaPlayer.getDuration();
                startTime = mediaPlayer.getCurrentPosition();
                seekbar.setMax((int) finalTime);
                seekbar.setProgress((int) startTime);
                // First position update comes 100 ms after starting; UpdateSongTime reschedules
                // itself from then on.
                myHandler.postDelayed(UpdateSongTime, 100);
                // At the natural end the icon, seek bar and both flags are reset, ready for
                // playback to start over from zero.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    FloatingActionButton fabPlayVideoComp = findViewById(R.id.fabPlayVideo);
                    fabPlayVideoComp.setImageResource(R.drawable.ic_action_play_circle_outline);
                    seekbar.setProgress(0);
                    audioPlaying = false;
                    audioStarted = false;
                });
            } else {
                Toast.makeText(this, "Audio file is missing", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the player's position to the seek bar and queues itself again 100 ms later. When the
     * position equals the duration it shows the play icon. An exception, for example from a null
     * or released player, skips the re-queue, so polling stops there and the play icon is shown.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            try {
                startTime = mediaPlayer.getCurrentPosition();
                seekbar.setProgress((int) startTime);
                myHandler.postDelayed(this, 100);
                if (startTime == finalTime) {
                    FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
                    fabPlayVideo.setImageResource(R.drawable.ic_action_play_circle_outline);
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
                fabPlayVideo.setImageResource(R.drawable.ic_action_play_circle_outline);
            }
        }
    };

    /**
     * The seek bar position is read before PlayAudio, because PlayAudio resets the bar to the new
     * player's start. For example, with progress at 30000, a new player for "k" plus the hymn
     * number is created and moved to 30000 ms.
     */
    public void ResumePlay() {
        try {
            int aResumePosition = seekbar.getProgress();
            PlayAudio("k" + sHymnNo);
            mediaPlayer.seekTo(aResumePosition);
            audioPlaying = true;
            FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
            fabPlayVideo.setImageResource(R.drawable.ic_action_pause_circle_outline);
        } catch (Exception ex) {
            ex.printStackTrace();
            FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
            fabPlayVideo.setImageResource(R.drawable.ic_action_play_circle_outline);
        }
    }

    /**
     * Whether the pause succeeds or throws, the icon ends up as play.
     */
    public void PausePlay() {
        try {
            mediaPlayer.pause();
            audioPlaying = false;
            FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
            fabPlayVideo.setImageResource(R.drawable.ic_action_play_circle_outline);
        } catch (Exception ex) {
            ex.printStackTrace();
            FloatingActionButton fabPlayVideo = findViewById(R.id.fabPlayVideo);
            fabPlayVideo.setImageResource(R.drawable.ic_action_play_circle_outline);
        }
    }

    /**
     * The upper bound is 332, so at 332 only a toast appears. An enabled English button means
     * Kalenjin is showing, so the next hymn loads in the same language that is on screen.
     */
    private void ShowNextHymn() {
        if (sHymnNo < 332) {
            sHymnNo = sHymnNo + 1;

            try {
                StopMediaPlayer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (btnEnglish.isEnabled()) {
                LoadHymnDetails(sHymnNo);
            } else {
                LoadHymnDetailsEng(sHymnNo);
            }
        } else {
            Toast.makeText(this, "This is the last hymn", Toast.LENGTH_SHORT).show();
        }
    }

    private void StopMediaPlayer() {
    }

    /**
     * Mirror of ShowNextHymn, with a lower bound of 1.
     */
    private void ShowPreviousHymn() {
        if (sHymnNo > 1) {
            sHymnNo = sHymnNo - 1;

            try {
                StopMediaPlayer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (btnEnglish.isEnabled()) {
                LoadHymnDetails(sHymnNo);
            } else {
                LoadHymnDetailsEng(sHymnNo);
            }
        } else {
            Toast.makeText(this, "This is the first hymn", Toast.LENGTH_SHORT).show();
        }
    }

    public void ShowActivationPage(View v) {
        Intent intent = new Intent(this, ActivationInfo.class);
        startActivity(intent);
    }

    /**
     * Any saved value other than "ENGLISH", including an empty string, selects Kalenjin.
     */
    public void SetActiveLanguage() {
        //GET SAVED SETTINGS
        String aLanguage = myDbHelper.GetActiveLanguage();
        //IF LANGUAGE SELECTED IS ENGLISH
        if (aLanguage.equals("ENGLISH")) {
            aActiveLanguage = "ENGLISH";
        } else {
            aActiveLanguage = "KALENJIN";
        }
    }
}
