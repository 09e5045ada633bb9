// Stands in for the EasyNavigationBar library (com.next.easynavigation), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom navigation bar with its own content area above it. Each tab has a title and an icon
 * (normal / selected); clicking a tab asks the {@link OnTabClickListener} first and, unless it
 * returns true, shows that tab's fragment in the content area (added the first time; the others
 * are hidden, not destroyed). Configure with the chained setters, then {@link #build()}.
 */
public class EasyNavigationBar extends LinearLayout {

    /** Told of every tab click before the tab switches; return true to keep the current tab. */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private static final String TAG_PREFIX = "easy_navigation_";

    private final FrameLayout contentArea;
    private final View line;
    private final LinearLayout tabBar;
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    private final List<Fragment> addedFragments = new ArrayList<>();

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int lineHeight = 1;
    private int lineColor = 0xFFDDDDDD;
    private int mode;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int tabTextSize = 12;
    private int iconSize = 22;
    private int navigationHeight = 50;
    private int navigationBackground = Color.WHITE;
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentArea = new FrameLayout(context);
        contentArea.setId(View.generateViewId());
        addView(contentArea, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    /** One fragment per tab, in tab order. */
    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** The manager the tab fragments are shown with. */
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Height (dp) of the line above the tabs. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Layout mode; 0 is the plain row of tabs (the only one drawn here). */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        this.navigationBackground = color;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    /** Makes the tabs and shows the first tab's fragment. */
    public EasyNavigationBar build() {
        line.setBackgroundColor(lineColor);
        line.getLayoutParams().height = lineHeight > 0 ? dp(lineHeight) : 0;
        line.setVisibility(lineHeight > 0 ? VISIBLE : GONE);
        tabBar.setBackgroundColor(navigationBackground);
        tabBar.getLayoutParams().height = dp(navigationHeight);
        tabBar.removeAllViews();
        tabViews.clear();
        tabIcons.clear();
        tabTexts.clear();
        int count = titleItems != null ? titleItems.length : normalIconItems.length;
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titleItems != null && i < titleItems.length ? titleItems[i] : "");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLp.topMargin = dp(2);
            tab.addView(text, textLp);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    selectTab(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
            tabIcons.add(icon);
            tabTexts.add(text);
        }
        removeStaleFragments();
        addedFragments.clear();
        currentPosition = -1;
        if (count > 0) {
            selectTab(0);
        }
        return this;
    }

    /** Drops tab fragments left in the manager by an earlier build (e.g. after a restore). */
    private void removeStaleFragments() {
        if (fragmentManager == null || fragmentList == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean any = false;
        for (Fragment old : fragmentManager.getFragments()) {
            if (old.getTag() != null && old.getTag().startsWith(TAG_PREFIX) && !fragmentList.contains(old)) {
                transaction.remove(old);
                any = true;
            }
        }
        if (any) {
            transaction.commitAllowingStateLoss();
        }
    }

    /** Shows tab {@code position}: its fragment, its selected icon and colour. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected && selectIconItems != null && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            tabViews.get(i).setSelected(selected);
        }
        if (position != currentPosition && fragmentManager != null && fragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i == position) {
                    // A tab's fragment is added the first time its tab is shown.
                    if (!addedFragments.contains(fragment) && !fragment.isAdded()) {
                        transaction.add(contentArea.getId(), fragment, TAG_PREFIX + i);
                    }
                    addedFragments.add(fragment);
                    transaction.show(fragment);
                } else if (addedFragments.contains(fragment) || fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        currentPosition = position;
    }

    /** Index of the tab shown. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public FrameLayout getContentArea() {
        return contentArea;
    }
}
