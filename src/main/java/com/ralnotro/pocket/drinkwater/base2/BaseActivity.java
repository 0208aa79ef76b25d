/*
 * Base activity that screens extend. onCreate finishes at once when WaterPrefs reports a
 * locked-but-not-unlocked state or an unavailable one. Otherwise it loads default preferences,
 * sets the subclass layout, routes volume keys to the alarm stream and binds views with
 * ButterKnife. Subclasses supply the layout id and a menu id, and the menu is inflated only for a
 * non-zero id.
 */
package com.ralnotro.pocket.drinkwater.base2;

import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * 父类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Lets subclasses see, after super.onCreate returns, that the activity is already finishing.
     */
    protected boolean closing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((WaterPrefs.isLocked() && !WaterPrefs.isUnlocked()) || !WaterPrefs.isAvailable()) {
            closing = true;
            finish();
            return;
        }

        // With false, defaults are applied only the first time, so values already saved are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        String prefDarkValue = getString(R.string.theme_dark);
        String prefBlackValue = getString(R.string.theme_black);


        setContentView(getLayoutResId());

        // While this activity is shown, the volume keys change the alarm stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        ButterKnife.bind(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
            // Kept in the private field below only when a menu was inflated.
            this.menu = menu;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Get the layout resource for the activity
     *
     * @return layout id
     */
    protected abstract int getLayoutResId();

    /**
     * Get the menu resource for the activity
     *
     * @return menu id or 0
     */
    protected abstract int getMenuResId();

    private Menu menu;
}
