/*
 * An EditText that shows a face icon as its right drawable and, when the icon is tapped, toggles a
 * caller-supplied face panel while hiding an optional tool panel. It also tracks the end positions
 * of inserted "@" mentions: beforeTextChanged shifts the stored positions as text moves,
 * onTextChanged deletes a whole mention back to its "@" when its last character is erased, and
 * afterTextChanged drops all positions once the text is empty. setFaceView must be called before
 * the icon is tapped, since faceView is used without a null check.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InputEditText extends EditText implements View.OnFocusChangeListener,TextWatcher{

    /**
     * Both icons get the same square bounds, so swapping them does not shift the text.
     */
    private Drawable mFace,mSelectFace;
    private View faceView,toolView;
    private int faceSize=0;
    /**
     * Mention end positions added by addReplyLocation, kept in ascending order.
     */
    private List<Integer> replyLocation=new ArrayList<>();
    private boolean isReply=false;
    private Long sessionId=0L;
    private Context context;
    public InputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public InputEditText(Context context) {
        this(context, null);
    }

    private void init(){
        // The icon square is 25 dp converted to pixels.
        faceSize=Util.DensityUtil.dip2px(getContext(), 25);
        mFace=getContext().getResources().getDrawable(R.drawable.chat_input_face);
        mFace.setBounds(0, 0, faceSize, faceSize);
        mSelectFace=getContext().getResources().getDrawable(R.drawable.chat_input_face_select);
        mSelectFace.setBounds(0, 0, faceSize, faceSize);
        displayFace();
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void displayFace(){
        setCompoundDrawables(null, null, mFace, null);
    }

    private void displaySelectFace(){
        setCompoundDrawables(null, null, mSelectFace, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which init always sets, so this branch normally handles
        // every touch.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean touchable = false;
                // Hit test on the horizontal strip just inside the right padding, as wide as the
                // icon's intrinsic width; e.g. width 600, padding 20, icon 50 accepts 530 < x <
                // 580.
                if (event.getX() > getWidth() - getPaddingRight() - mFace.getIntrinsicWidth()
                        && event.getX() < getWidth() - getPaddingRight()) {
                    touchable = true;
                }
                if (touchable) {
                    this.clearFocus();
                    // Hiding the panel falls through to normal touch handling, while showing it
                    // returns true and consumes the release.
                    if (faceView.getVisibility() == VISIBLE) {
                        faceView.setVisibility(GONE);
                        displayFace();
                    } else {
                        if (toolView != null) {
                            toolView.setVisibility(GONE);
                        }
                        faceView.setVisibility(VISIBLE);
                        displaySelectFace();
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            } else {
                // Any other action, such as a press or move, hides the tool panel and restores the
                // plain icon.
                if (toolView != null) {
                    toolView.setVisibility(GONE);
                }
                displayFace();
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
        // A single inserted "@" marks reply mode; any other change clears it and checks for
        // mention deletion.
        if(count==1&&s.toString().substring(start, start+1).equals("@")){
            isReply=true;
        }else{
            isReply=false;
            if(replyLocation!=null){
                int location=-1;
                for(int i=0,j=replyLocation.size();i<j;i++){
                    // Matches a one-character deletion of a mention's last character; e.g. "@Tom "
                    // stored at 5, deleting index 4 finds "@" at 0 and deletes 0..4, leaving empty
                    // text. That nested delete re-enters these callbacks before the entry is
                    // removed below.
                    if(before==1&&count==0&&(replyLocation.get(i)-1)==start){
                        location=i;
                        int indexOf=s.toString().substring(0,start).lastIndexOf("@");
                        if(indexOf!=-1){
                            getText().delete(indexOf,start);
                        };
                        break;
                    }
                }
                if(location!=-1&&!replyLocation.isEmpty()){
                    replyLocation.remove(location);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
        // Shifts stored positions past the edit; e.g. stored 5: inserting 2 chars at 0 gives 7,
        // deleting 1 char at 0 gives 4.
        for(int i=0,j=replyLocation.size();i<j;i++){
            if(count>0&&(replyLocation.get(i)-1)>start) {
                replyLocation.set(i, replyLocation.get(i) - count + after);
            }else if(after>0&&replyLocation.get(i)>start){
                replyLocation.set(i, replyLocation.get(i) + after);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(isReply&&sessionId!=0L){
        }
        // Emptied text can hold no mentions, so all positions are discarded.
        if(s.toString().equals("")&&!replyLocation.isEmpty()){
            replyLocation.clear();
        }
    }

    public void setFaceView(View faceView){
        this.faceView=faceView;
    }

    public void setToolView(View toolView){
        this.toolView=toolView;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId=sessionId;
    }

    public void addReplyLocation() {
        // Records the cursor end at call time; the deletion check treats the character just before
        // it as the mention's last one.
        replyLocation.add(getSelectionEnd());
        // Sorting keeps the list ascending by int value after each insertion.
        Collections.sort(replyLocation,new Comparator<Object>(){
            public int compare(Object ob1,Object ob2){
                return ((Integer)ob1).intValue()<((Integer)ob2).intValue()?-1:((Integer)ob1).intValue()==((Integer)ob2).intValue()?0:1;
            };
        });
    }
}
