/*
 * Shows a TextView used as an unread-count badge only when its text is a positive number. After
 * every text change a watcher parses the text: empty, non-numeric or zero-or-less text hides the
 * view, 99 or more is shown and rewritten as "99", and other positive values are shown unchanged.
 */
package com.prinorio.cooperate.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 未读数字标识
 */
    public class NumTextView extends TextView {
        public NumTextView(Context context) {
            super(context);
            init();
        }

        public NumTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(!TextUtils.isEmpty(s)){
                        try{
                            int  num = Integer.parseInt(s.toString());
                            if(num <= 0){
                                setVisibility(GONE);
                            }else if(num>=99 && (getTag() == null || (getTag()!= null && (Boolean)getTag()))){
                                setVisibility(VISIBLE);
                                setTag(false);
                                setText(String.valueOf(99));
                                setTag(true);
                            }else{
                                setVisibility(VISIBLE);
                            }
                        }catch (Exception e){
                            setVisibility(GONE);
                        }
                    }else{
                        setVisibility(GONE);
                    }
                }
            });
        }
    }
