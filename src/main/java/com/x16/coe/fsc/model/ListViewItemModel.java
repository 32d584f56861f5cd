/*
 * Holds the data of one settings-style list row: a type code, texts, an icon id, a portrait, a
 * switch state and up to three listeners. Rows are created with the public constructor and filled
 * through setters. The two separator rows are single shared instances made by the private
 * constructor.
 */
package com.x16.coe.fsc.model;

import android.view.View;
import android.widget.AdapterView;

import com.x16.coe.fsc.comps.toggle.togglebutton.ToggleButton;

/**
 * One row of ListViewAdapter. modelType picks the row layout: 1 navigation, 2 plain setting,
 * 3 switch, 4 about logo, 5 rights, 6 editable portrait, 7 editable two texts, 8 two texts,
 * 9 portrait; -1 divider, -2 line.
 */
public class ListViewItemModel {

    /**
     * Shared separator rows; the same instance may be added many times.
     */
    public static final ListViewItemModel dividerModel = new ListViewItemModel(-1);

    /**
     * Shared like dividerModel, so a setter called on either separator changes it at every place
     * it is listed.
     */
    public static final ListViewItemModel lineModel = new ListViewItemModel(-2);

    /**
     * The public constructor leaves this 0, which is none of the listed row types, until
     * setModelType is called.
     */
    private int modelType;

    private String title;

    /**
     * Drawable id of the navigation icon.
     */
    private int titleIco;

    /**
     * Completion note of a navigation row; null hides it.
     */
    private String doneTip;

    /**
     * Defaults to false until setButtonChecked runs.
     */
    private boolean buttonChecked;

    private String firstText;

    private String secondText;

    private String portrait;

    /**
     * Each listener is stored as given and may stay null; the row's own code decides which one it
     * uses.
     */
    private View.OnClickListener listener;

    private AdapterView.OnItemClickListener itemClickListener;

    private ToggleButton.OnToggleChanged onToggleChangedListener;

    public ListViewItemModel() {
    }

    /**
     * Used only for the two shared separator rows, which carry just their type.
     */
    private ListViewItemModel(int modelType) {
        this.modelType = modelType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleIco() {
        return titleIco;
    }

    public void setTitleIco(int titleIco) {
        this.titleIco = titleIco;
    }

    public String getDoneTip() {
        return doneTip;
    }

    public boolean getButtonChecked() {
        return buttonChecked;
    }

    public void setButtonChecked(boolean buttonChecked) {
        this.buttonChecked = buttonChecked;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ToggleButton.OnToggleChanged getOnToggleChangedListener() {
        return onToggleChangedListener;
    }

    public void setOnToggleChangedListener(ToggleButton.OnToggleChanged onToggleChangedListener) {
        this.onToggleChangedListener = onToggleChangedListener;
    }
}
