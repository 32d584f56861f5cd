/*
 * Shows five rows of one answer block, each with a question number and the option letters A to E.
 * The block index k and the answer array decide the numbers shown and which options are turned
 * black.
 */
package com.x16.coe.fsc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.x16.coe.fsc.R;

public class AnsListViewAdpter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Block index; row numbers in this block run from k*5+1 to k*5+5.
     */
    private int k;
    private String[] answerArray;

    public AnsListViewAdpter(Context context, int k, String[] answerArray) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.k = k;
        this.answerArray = answerArray;
    }

    @Override
    public int getCount() {
        // Fixed at five rows per block, matching the k*5 numbering in getView.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        View view = inflater.inflate(R.layout.item_ans_list, null);
        vh.ans_num = (TextView) view.findViewById(R.id.ans_num);
        vh.ans_a = (TextView) view.findViewById(R.id.ans_a);
        vh.ans_b = (TextView) view.findViewById(R.id.ans_b);
        vh.ans_c = (TextView) view.findViewById(R.id.ans_c);
        vh.ans_d = (TextView) view.findViewById(R.id.ans_d);
        vh.ans_e = (TextView) view.findViewById(R.id.ans_e);

        // 1-based question number, e.g. block 3, row 2 gives 3*5+2+1 = 18. answerArray is indexed
        // by this number directly, so it needs at least k*5+6 entries.
        int p = k * 5 + position + 1;
        // Single-digit numbers get an extra pair of leading spaces so they line up with two-digit
        // ones.
        if (p < 10) {
            vh.ans_num.setText("  " + p + "  ");
        } else {
            vh.ans_num.setText(p + "  ");
        }

        // A null entry leaves every option in its default color. Each A–E character turns that
        // option black, e.g. "AC" marks A and C; other characters are ignored and repeats are
        // harmless.
        if (answerArray[p] != null) {
            for (int i = 0; i < answerArray[p].length(); i++) {
                if (answerArray[p].charAt(i) == 'A') {
                    vh.ans_a.setTextColor(Color.rgb(0, 0, 0));
                    continue;
                }
                if (answerArray[p].charAt(i) == 'B') {
                    vh.ans_b.setTextColor(Color.rgb(0, 0, 0));
                    continue;
                }
                if (answerArray[p].charAt(i) == 'C') {
                    vh.ans_c.setTextColor(Color.rgb(0, 0, 0));
                    continue;
                }
                if (answerArray[p].charAt(i) == 'D') {
                    vh.ans_d.setTextColor(Color.rgb(0, 0, 0));
                    continue;
                }
                if (answerArray[p].charAt(i) == 'E') {
                    vh.ans_e.setTextColor(Color.rgb(0, 0, 0));
                    continue;
                }
            }
        }

        return view;
    }

    class ViewHolder {
        TextView ans_a;
        TextView ans_b;
        TextView ans_c;
        TextView ans_d;
        TextView ans_e;
        TextView ans_num;
    }
}
