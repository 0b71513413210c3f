/*
 * Shows the titles of DraftManager's drafts in a GridView whose column count switches between list
 * and grid, and opens a tapped draft in the editor. It also offers a static rate dialog whose
 * answer is stored in the app preferences.
 */
package com.dordeno.jallarix.studio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.dordeno.jallarix.R;
import com.dordeno.jallarix.common.AppPreferencesSetting;
import com.dordeno.jallarix.editor.EditorActivity;
import com.dordeno.jallarix.sdk.draft.DraftInfo;
import com.dordeno.jallarix.sdk.draft.DraftManager;
import com.dordeno.jallarix.templatestats.TemplateStats;

import java.util.ArrayList;
import java.util.List;

/**
 * The studio: the drafts, newest first, in list or grid mode.
 */
public class StudioActivity extends Activity {
    private static final String KEY_SHOW_RATE_DIALOG_FLAG = "key_show_rate_dialog_flag";
    /** Stored on either answer of the rate dialog: it is shown again only for 102. */
    private static final int RATE_DIALOG_ANSWERED = 101;

    /**
     * Starts in list mode each time the screen is created, because onCreate does not restore the
     * mode after recreation.
     */
    private boolean listMode = true;
    private GridView draftList;
    private Button modeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studio_activity);
        draftList = findViewById(R.id.studio_draft_list);
        modeButton = findViewById(R.id.studio_btn_mode);
        modeButton.setOnClickListener(v -> {
            listMode = !listMode;
            showMode();
        });
        // Refreshes the drafts that the list shows.
        TemplateStats.reportHomeStudio(getApplication(), listMode);
        // The titles are copied from DraftManager's list as it stands after the call above.
        List<String> titles = new ArrayList<>();
        for (DraftInfo draft : DraftManager.getInstance().getList()) {
            titles.add(draft.title);
        }
        draftList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // A tap looks the draft up again by position in DraftManager's current list and opens its
        // path in the editor.
        draftList.setOnItemClickListener((parent, view, position, id) -> EditorActivity.openProject(this, DraftManager.getInstance().getList().get(position).path));
        // Applies the starting mode; from then on, the button toggles it.
        showMode();
    }

    private void showMode() {
        // List mode has one column and grid mode two; the same adapter serves both.
        draftList.setNumColumns(listMode ? 1 : 2);
        // The button names the mode it will switch to, not the one being shown.
        modeButton.setText(listMode ? R.string.studio_show_grid : R.string.studio_show_list);
    }

    /**
     * Asks for a rating: Rate opens this app's store page, Later closes.
     */
    public static void showRateDialog(Activity activity) {
        // Static, so any activity can show it; both buttons store the answered flag before doing
        // anything else.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.studio_rate_title)
                .setMessage(R.string.studio_rate_message)
                .setPositiveButton(R.string.studio_rate_now, (dialog, which) -> {
                    rateAnswered();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNegativeButton(R.string.studio_rate_later, (dialog, which) -> rateAnswered())
                .show();
    }

    private static void rateAnswered() {
        // Writes 101 under key_show_rate_dialog_flag, the same value for Rate and for Later.
        AppPreferencesSetting.getInstance().setAppSettingInt(KEY_SHOW_RATE_DIALOG_FLAG, RATE_DIALOG_ANSWERED);
    }
}
