/*
 * Fills a grid with a fixed 20 cells, each holding a nested list whose adapter gets the cell
 * position as its block index. The grid therefore shows 20 blocks of five answer rows, numbered 1
 * to 100. Each cell is inflated anew on every call rather than reused.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.view.MyListView;

public class AnsGridViewAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed to every nested adapter, which reads it by 1-based question number.
     */
    private String[] answerArray;

    public AnsGridViewAdpter(Context context, String[] answerArray) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.answerArray = answerArray;
    }

    @Override
    public int getCount() {
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ans, null);
        MyListView listView1 = (MyListView) view.findViewById(R.id.listview);
        AnsListViewAdpter ansListViewAdpter = new AnsListViewAdpter(context,
                position, answerArray);
        listView1.setAdapter(ansListViewAdpter);
        return view;
    }

}
