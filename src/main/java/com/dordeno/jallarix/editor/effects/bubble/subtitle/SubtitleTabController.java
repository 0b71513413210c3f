/*
 * Drives the tab bar of a subtitle editing panel: five tabs, each paired with a content layout.
 * Selecting a tab highlights it and shows only its layout. Indexes are 0 anim, 1 subtitle, 2 font,
 * 3 stroke and 4 more, held in currentTabIndex. showTabs must run first, because it looks up every
 * view under the root, wires the click listener and opens the subtitle tab; until then the view
 * fields are null, and the null checks make the show methods change nothing. Clicks go through
 * selectTab, which ignores the current tab and otherwise notifies the listener after switching.
 * release drops the views and empties the root.
 */
package com.dordeno.jallarix.editor.effects.bubble.subtitle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordeno.jallarix.editor.R;

public class SubtitleTabController {
    private RelativeLayout rootLayout;

    private RelativeLayout animTab;
    private RelativeLayout subtitleTab;
    private RelativeLayout fontTab;
    private RelativeLayout strokeTab;
    private RelativeLayout moreTab;

    private RelativeLayout animTextLayout;
    private RelativeLayout subtitleLayout;
    private RelativeLayout fontTextLayout;
    private LinearLayout strokeLayout;
    private LinearLayout adjustMoreLayout;

    /**
     * Starts at 1 to match the subtitle tab that bindViews opens.
     */
    private int currentTabIndex = 1;

    private SubtitleTabListener listener = null;

    public interface SubtitleTabListener {
        void onTabSelected();
    }

    public SubtitleTabController(View rootView) {
        rootLayout = (RelativeLayout) rootView;
    }

    /**
     * Binds views only when a root is present. With showAnim false, only the anim tab button is
     * hidden; its panel can still be shown through showAnimTab or selectTabIndex(0).
     */
    public void showTabs(boolean showAnim) {
        if(rootLayout != null) {
            bindViews(rootLayout);
            if (!showAnim) {
                animTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After this runs, showTabs does nothing because rootLayout is null, and the show methods skip
     * every view.
     */
    public void release() {
        animTab = null;
        subtitleTab = null;
        fontTab = null;
        strokeTab = null;
        moreTab = null;
        animTextLayout = null;
        subtitleLayout = null;
        fontTextLayout = null;
        strokeLayout = null;
        adjustMoreLayout = null;
        if(rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
    }

    /**
     * Does nothing when index equals the current tab, so the listener only fires on a real change.
     * Cases 0 and 1 pass true, so those show methods leave currentTabIndex alone and it is set
     * once below. An index outside 0 to 4 changes no view but is still stored and reported.
     */
    private void selectTab(int index) {
        if (index == currentTabIndex) {
            return;
        }
        switch (index) {
            case 0://anim tab
                showAnimTab(true);
                break;
            case 1://subtitle tab
                showSubtitleTab(true);
                break;
            case 2://font tab
                setTabSelected(false, subtitleTab);
                setTabSelected(false, animTab);
                setTabSelected(true, fontTab);
                setTabSelected(false, strokeTab);
                setTabSelected(false, moreTab);
                if (null != animTextLayout) {
                    animTextLayout.setVisibility(View.GONE);
                }
                if (null != subtitleLayout) {
                    subtitleLayout.setVisibility(View.GONE);
                }
                if (null != fontTextLayout) {
                    fontTextLayout.setVisibility(View.VISIBLE);
                }
                if (null != strokeLayout) {
                    strokeLayout.setVisibility(View.GONE);
                }
                if (null != adjustMoreLayout) {
                    adjustMoreLayout.setVisibility(View.GONE);
                }
                break;
            case 3://stroke tab
                setTabSelected(false, animTab);
                setTabSelected(false, subtitleTab);
                setTabSelected(false, fontTab);
                setTabSelected(true, strokeTab);
                setTabSelected(false, moreTab);
                if (null != animTextLayout) {
                    animTextLayout.setVisibility(View.GONE);
                }
                if (null != subtitleLayout) {
                    subtitleLayout.setVisibility(View.GONE);
                }
                if (null != fontTextLayout) {
                    fontTextLayout.setVisibility(View.GONE);
                }
                if (null != strokeLayout) {
                    strokeLayout.setVisibility(View.VISIBLE);
                }
                if (null != adjustMoreLayout) {
                    adjustMoreLayout.setVisibility(View.GONE);
                }
                break;
            case 4://more tab
                setTabSelected(false, animTab);
                setTabSelected(false, subtitleTab);
                setTabSelected(false, fontTab);
                setTabSelected(false, strokeTab);
                setTabSelected(true, moreTab);
                if (null != animTextLayout) {
                    animTextLayout.setVisibility(View.GONE);
                }
                if (null != subtitleLayout) {
                    subtitleLayout.setVisibility(View.GONE);
                }
                if (null != fontTextLayout) {
                    fontTextLayout.setVisibility(View.GONE);
                }
                if (null != strokeLayout) {
                    strokeLayout.setVisibility(View.GONE);
                }
                if (null != adjustMoreLayout) {
                    adjustMoreLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        currentTabIndex = index;
        if(listener != null) {
            listener.onTabSelected();
        }
    }

    //显示文字特效选中状态
    public void showAnimTab(boolean isFromNav){
        // Callers outside selectTab pass false, so the index is stored here; selectTab passes true
        // and sets the index itself after the switch.
        if(!isFromNav){
            currentTabIndex = 0;
        }
        setTabSelected(false, subtitleTab);
        setTabSelected(false, fontTab);
        setTabSelected(false, strokeTab);
        setTabSelected(false, moreTab);
        setTabSelected(true, animTab);
        if (null != animTextLayout) {
            animTextLayout.setVisibility(View.VISIBLE);
        }
        if (null != subtitleLayout) {
            subtitleLayout.setVisibility(View.GONE);
        }
        if (null != fontTextLayout) {
            fontTextLayout.setVisibility(View.GONE);
        }
        if (null != strokeLayout) {
            strokeLayout.setVisibility(View.GONE);
        }
        if (null != adjustMoreLayout) {
            adjustMoreLayout.setVisibility(View.GONE);
        }
    }

    //显示字幕特效选中状态
    public void showSubtitleTab(boolean isFromNav){
        // Same contract as showAnimTab: passing false stores index 1 here.
        if(!isFromNav){
            currentTabIndex = 1;
        }
        setTabSelected(true, subtitleTab);
        setTabSelected(false, fontTab);
        setTabSelected(false, strokeTab);
        setTabSelected(false, moreTab);
        setTabSelected(false, animTab);
        if (null != animTextLayout) {
            animTextLayout.setVisibility(View.GONE);
        }
        if (null != subtitleLayout) {
            subtitleLayout.setVisibility(View.VISIBLE);
        }
        if (null != fontTextLayout) {
            fontTextLayout.setVisibility(View.GONE);
        }
        if (null != strokeLayout) {
            strokeLayout.setVisibility(View.GONE);
        }
        if (null != adjustMoreLayout) {
            adjustMoreLayout.setVisibility(View.GONE);
        }
    }

    // set tab selected state
    private void setTabSelected(boolean isSelected, RelativeLayout tab) {
        // Child 0 is the icon shown only on the selected tab; it is set INVISIBLE rather than
        // GONE, so it keeps its space. Child 1 is always made visible and has its image swapped
        // between focus and normal. A null tab, or children that are not ImageViews, are skipped.
        if (tab != null) {
            ImageView imgIcon = null;
            View iView = tab.getChildAt(0);
            if (iView instanceof ImageView) {
                imgIcon = (ImageView) iView;
            }

            ImageView imgHighlight = null;
            iView = tab.getChildAt(1);
            if (iView instanceof ImageView) {
                imgHighlight = (ImageView) iView;
                imgHighlight.setVisibility(View.VISIBLE);
            }

            if (isSelected) {
                if (imgIcon != null) {
                    imgIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (imgIcon != null) {
                    imgIcon.setVisibility(View.INVISIBLE);
                }
            }

            if (imgHighlight != null) {
                setTabIcon(tab, imgHighlight, isSelected);
            }

        }
    }

    private void setTabIcon(View tab, ImageView imageView, boolean isSelected) {

        // Compares against the bound tab fields; a view that matches none of them keeps its
        // current image.
        if (tab.equals(subtitleTab)) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_text_icon_focus);
            } else {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_text_icon_normal);
            }
        } else if (tab.equals(fontTab)) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_font_icon_focus);
            } else {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_font_icon_normal);
            }
        } else if (tab.equals(strokeTab)) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_stroke_icon_focus);
            } else {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_stroke_icon_normal);
            }
        } else if (tab.equals(moreTab)) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_more_icon_focus);
            } else {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_more_icon_normal);
            }
        } else if (tab.equals(animTab)) {
            if (isSelected) {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_anim_icon_focus);
            } else {
                imageView.setImageResource(R.drawable.editor_effect_subtitle_anim_icon_normal);
            }
        }
    }

    /**
     * Each of the five tab ids must resolve under the root, since each gets the click listener
     * without a null check. The method ends by opening the subtitle tab and storing index 1.
     */
    private void bindViews(View rootView) {
        animTab = rootView.findViewById(R.id.rl_tab_animtitle);
        subtitleTab = rootView.findViewById(R.id.rl_tab_subtitle);
        fontTab = rootView.findViewById(R.id.rl_tab_font);
        strokeTab = rootView.findViewById(R.id.rl_tab_stroke);
        moreTab = rootView.findViewById(R.id.rl_tab_more);

        animTextLayout = rootView.findViewById(R.id.rl_anim_text_layout);
        subtitleLayout = rootView.findViewById(R.id.rl_subtitle_layout);
        fontTextLayout = rootView.findViewById(R.id.rl_font_text_layout);
        strokeLayout = rootView.findViewById(R.id.rl_stroke_layout);
        adjustMoreLayout = rootView.findViewById(R.id.ll_adjust_more);

        animTab.setOnClickListener(tabClickListener);
        subtitleTab.setOnClickListener(tabClickListener);
        fontTab.setOnClickListener(tabClickListener);
        strokeTab.setOnClickListener(tabClickListener);
        moreTab.setOnClickListener(tabClickListener);
        showSubtitleTab(false);
    }

    /**
     * Maps the clicked tab view to its index; clicks on any other view are ignored.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(subtitleTab)) {
                selectTab(1);
            } else if (v.equals(moreTab)) {
                selectTab(4);
            } else if (v.equals(fontTab)) {
                selectTab(2);
            } else if (v.equals(strokeTab)) {
                selectTab(3);
            } else if (v.equals(animTab)) {
                selectTab(0);
            }
        }
    };

    public void setListener(SubtitleTabListener listener) {
        this.listener = listener;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * Takes the same path as a click, so selecting the current index neither redraws nor notifies
     * the listener; afterwards the index is stored whatever selectTab did.
     */
    public void selectTabIndex(int index) {
        selectTab(index);
        currentTabIndex = index;
    }
}
