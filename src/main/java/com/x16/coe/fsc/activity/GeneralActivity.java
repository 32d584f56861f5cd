/*
 * Shows the general settings screen as a list with a divider, an earpiece-mode toggle, a separator
 * line and an enter-to-send toggle. getItemList reads both settings synchronously through
 * Scheduler under group 1 before the list is built. Each toggle writes its new value back through
 * LcFscSettingPostCmd as soon as it changes.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSettingGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSettingPostCmd;
import com.x16.coe.fsc.comps.toggle.togglebutton.ToggleButton;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.vo.FscSettingVO;

import java.util.ArrayList;
import java.util.List;

public class GeneralActivity extends BaseCloseActivity {
    /**
     * Backing list given to ListViewAdapter. It is filled once in initView, which onCreate calls
     * after setContentView so the list view already exists.
     */
    private List<ListViewItemModel> sourceDateList = new ArrayList<>();
    private ListViewAdapter listViewAdapter;
    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_setting_general);
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.more_setting_general_list);
        sourceDateList.addAll(getItemList());
        listViewAdapter = new ListViewAdapter(this, sourceDateList);
        listView.setAdapter(listViewAdapter);

    }

    /**
     * 构建通用设置列表：听筒模式与回车发送两个开关
     */
    private List<ListViewItemModel> getItemList() {
        List<ListViewItemModel> list = new ArrayList<>();
        list.add(ListViewItemModel.dividerModel);
        ListViewItemModel itemModel;
        // Both settings are read under group 1 with the codes EARPIECE and ENTERSEND, and a null
        // result means no stored setting.
        FscSettingVO earpiece = (FscSettingVO) Scheduler.schedule(new LcFscSettingGetCmd(1, "EARPIECE"));
        FscSettingVO enterSend = (FscSettingVO) Scheduler.schedule(new LcFscSettingGetCmd(1, "ENTERSEND"));
        itemModel = new ListViewItemModel();
        itemModel.setModelType(3);
        itemModel.setTitle(getString(R.string.use_earpiece));
        // A missing setting shows as off. Otherwise only a stored value of exactly 1 shows as on,
        // so 0 or any other value shows as off.
        if (earpiece == null) {
            itemModel.setButtonChecked(false);
        } else {
            itemModel.setButtonChecked((earpiece.getValue() == 1));
        }

        itemModel.setOnToggleChangedListener(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    // When the setting was loaded, the same object is updated and posted, so later
                    // toggles keep changing it. Without a loaded setting, a new group 1 EARPIECE
                    // object is built and posted on every toggle, because the captured earpiece
                    // stays null.
                    if (earpiece != null) {
                        earpiece.setValue(1L);
                        Scheduler.schedule(new LcFscSettingPostCmd(earpiece));
                    } else {
                        FscSettingVO earpiece = new FscSettingVO();
                        earpiece.setGroup(1);
                        earpiece.setCode("EARPIECE");
                        earpiece.setValue(1L);
                        Scheduler.schedule(new LcFscSettingPostCmd(earpiece));
                    }
                } else {
                    if (earpiece != null) {
                        earpiece.setValue(0L);
                        Scheduler.schedule(new LcFscSettingPostCmd(earpiece));
                    }else {
                        FscSettingVO earpiece = new FscSettingVO();
                        earpiece.setGroup(1);
                        earpiece.setCode("EARPIECE");
                        earpiece.setValue(0L);
                        Scheduler.schedule(new LcFscSettingPostCmd(earpiece));
                    }
                }

            }
        });
        list.add(itemModel);
        // lineModel separates the two toggles, and the shared dividerModel heads the list.
        list.add(ListViewItemModel.lineModel);
        itemModel = new ListViewItemModel();
        itemModel.setModelType(3);
        itemModel.setTitle(getString(R.string.enter_set_message));
        if (enterSend == null) {
            itemModel.setButtonChecked(false);
        } else {
            itemModel.setButtonChecked((enterSend.getValue() == 1));
        }

        // Same write-back rule as the earpiece toggle: on posts 1 and off posts 0, reusing the
        // loaded enterSend when there is one.
        itemModel.setOnToggleChangedListener(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    if (enterSend != null) {
                        enterSend.setValue(1L);
                        Scheduler.schedule(new LcFscSettingPostCmd(enterSend));
                    } else {
                        FscSettingVO enterSend = new FscSettingVO();
                        enterSend.setGroup(1);
                        enterSend.setCode("ENTERSEND");
                        enterSend.setValue(1L);
                        Scheduler.schedule(new LcFscSettingPostCmd(enterSend));
                    }
                } else {
                    if (enterSend != null) {
                        enterSend.setValue(0L);
                        Scheduler.schedule(new LcFscSettingPostCmd(enterSend));
                    }else {
                        FscSettingVO enterSend = new FscSettingVO();
                        enterSend.setGroup(1);
                        enterSend.setCode("ENTERSEND");
                        enterSend.setValue(0L);
                        Scheduler.schedule(new LcFscSettingPostCmd(enterSend));
                    }
                }
            }
        });
        list.add(itemModel);

        // The order in which items were added is the order in which they are displayed.
        return list;
    }


}
