/*
 * Turns system sounds into NamedTag pairs of title and URI string, and turns a stored URI string
 * back into a title. An empty stored string stands for silence and reads back as the silent text,
 * matching the "" that AlarmDetailActivity stores.
 */
package com.ralnotro.pocket.drinkwater.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.model.NamedTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声工具类
 */
public class RingtoneUtils {

    /**
     * The sounds of a RingtoneManager type (TYPE_ALARM, TYPE_RINGTONE, ...): name = title, tag =
     * uri string.
     */
    public static List<NamedTag> getRingtoneList(Context context, int type) {
        // Returned empty, never null, when the cursor is missing.
        List<NamedTag> ringtones = new ArrayList<>();
        RingtoneManager ringtoneManager = new RingtoneManager(context);
        // The type must be set before getCursor, which queries for that type.
        ringtoneManager.setType(type);
        Cursor cursor = ringtoneManager.getCursor();
        // The cursor may be null when the media store cannot be read.
        if (cursor == null)
            return ringtones;
        while (cursor.moveToNext()) {
            NamedTag ringtone = new NamedTag();
            ringtone.setName(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            // getRingtoneUri takes the cursor position, so each URI lines up with the title read
            // from the same row.
            ringtone.setTag(ringtoneManager.getRingtoneUri(cursor.getPosition()).toString());
            ringtones.add(ringtone);
        }
        // Made with a Context, not an Activity, so the cursor is ours to close.
        cursor.close();
        return ringtones;
    }

    /**
     * The title of the sound at uri; an empty uri is the silent choice.
     */
    public static String getRingtoneName(Context context, String uri) {
        // isEmpty is also true for null, which gives the silent text too.
        if (TextUtils.isEmpty(uri))
            return context.getString(R.string.silent);
        Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
        // getRingtone returns null when the URI cannot be resolved; that shows as an empty name.
        return ringtone == null ? "" : ringtone.getTitle(context);
    }
}
