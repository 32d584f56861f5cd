package com.x16.coe.fsc.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.implement.CustomToast;
import com.x16.coe.fsc.persist.FscUserVO;

/**
 * 性别选择：选中后记到当前用户并回调
 */
public class MyDialogFragment extends DialogFragment {

    // 男为1，女为2
    private static final String[] GENDERS = {"\u7537", "\u5973"};

    private CustomToast callback;

    public static MyDialogFragment newInstance(String title, CustomToast callback) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FscUserVO maUser = FscApp.instance.getMaUser();
        int checked = maUser.getGender() != null && maUser.getGender() == 1 ? 0 : 1;
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setSingleChoiceItems(GENDERS, checked, (dialog, which) -> {
                    maUser.setGender(which + 1);
                    dismiss();
                    if (callback != null) {
                        callback.refresh();
                    }
                })
                .create();
    }
}
