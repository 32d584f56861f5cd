/*
 * Lists linkmen with a letter header on the first row of each sort letter and, optionally, a check
 * box on each row. Checked state is held as linkman ids, so it survives updateListView swapping in
 * a filtered list; ticking a box also mirrors the change into a GroupSelectListAdapter when one is
 * set. unselected clears one id when the change starts on the select list's side.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Linkmen sorted by sort letter. The first row of each letter shows the letter as a header. With a
 * check box id set, each row has a check box that adds the linkman to, or removes it from, the
 * select list adapter.
 */
public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<FscLinkmanVO> list;
    private int resource;
    /**
     * Zero means no check box; it must be set before rows are first created, because the lookup
     * happens only when a row is inflated.
     */
    private int checkBoxResource;
    private GroupSelectListAdapter selectListAdapter;
    /** Ids of the checked linkmen, kept across filtering. */
    private Set<Long> checkedIds = new HashSet<>();
    private LayoutInflater inflater;
    private ImgHandler imgHandler;

    static final class ViewHolder {
        TextView tvLetter;
        ImageView tvHead;
        TextView tvName;
        CheckBox tvChecked;
    }

    public SortAdapter(Context context, List<FscLinkmanVO> list, int resource) {
        this.mContext = context;
        this.list = list;
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.imgHandler = new ImgHandler(context);
    }

    /**
     * 用过滤后的列表刷新
     */
    public void updateListView(List<FscLinkmanVO> list) {
        // The new list replaces the old one outright while checkedIds stays as it is, so a linkman
        // checked before filtering shows checked again when it reappears.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCheckBoxResource(int checkBoxResource) {
        this.checkBoxResource = checkBoxResource;
    }

    public void setSelectListAdapter(GroupSelectListAdapter selectListAdapter) {
        this.selectListAdapter = selectListAdapter;
    }

    /**
     * 设为未选中状态; the select list itself is changed by the caller.
     */
    public void unselected(Long id) {
        // Removing an id that was never checked changes nothing; the redraw clears the box if the
        // row is on screen.
        checkedIds.remove(id);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final FscLinkmanVO linkmanVO = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(resource, null);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tvHead = (ImageView) convertView.findViewById(R.id.head_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            if (checkBoxResource != 0) {
                // If the layout lacks that id, tvChecked stays null and the row gets no check
                // handling.
                viewHolder.tvChecked = (CheckBox) convertView.findViewById(checkBoxResource);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 每个字母的第一行显示字母
        char section = getSectionForPosition(position);
        // The header shows only where the row is the first with its letter: for letters A, A, B,
        // rows 0 and 2 show "A" and "B" and row 1 hides its header. Each call scans from the top,
        // so binding a row costs time that grows with the row's position.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(String.valueOf(section));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        imgHandler.displayImage(linkmanVO.getPortrait(), viewHolder.tvHead);
        viewHolder.tvName.setText(linkmanVO.getName());

        if (viewHolder.tvChecked != null) {
            // The state comes from checkedIds, not from the recycled box, so a reused row shows
            // its own linkman's selection.
            viewHolder.tvChecked.setChecked(checkedIds.contains(linkmanVO.getId()));
            // A click listener, so that setting the state above reports nothing.
            viewHolder.tvChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        checkedIds.add(linkmanVO.getId());
                        if (selectListAdapter != null) {
                            // With no select list adapter set, only checkedIds changes.
                            selectListAdapter.addLinkman(linkmanVO);
                        }
                    } else {
                        checkedIds.remove(linkmanVO.getId());
                        if (selectListAdapter != null) {
                            selectListAdapter.removeLinkman(linkmanVO);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The upper-cased first sort letter of a row; '#' when it has none.
     */
    private char getSectionForPosition(int position) {
        String sortLetters = list.get(position).getSortLetters();
        if (sortLetters == null || sortLetters.isEmpty()) {
            return '#';
        }
        return Character.toUpperCase(sortLetters.charAt(0));
    }

    /**
     * 该字母首次出现的位置, or -1 when no row starts with it.
     */
    public int getPositionForSection(int section) {
        // The int section is compared with each row's char, so a caller passes a character such as
        // 'B'; rows with no letter match '#'.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }
}
