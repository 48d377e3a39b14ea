/*
 * Shows the top bar of the menu screen: a label, and a button that drops down a grid of
 * second-level menus. The button fills the popup from the left list. If a first-level item is
 * focused there, the popup shows that item's second-level menus; otherwise it shows the left
 * list's items themselves. Picking an entry stores its focus and reloads the right pane. On
 * dismiss the label shows the focused entry's name, and the dim overlay on the content area is
 * cleared.
 */
package com.prinorio.cooperate.main.activity.postbaby.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.databinding.FragmentTopBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.main.activity.postbaby.widget.OnSpinnerItemClickListener;
import com.prinorio.cooperate.main.activity.postbaby.widget.TopPopWindow;

import java.util.List;

public class TopFragment extends BaseFragment {

    FragmentTopBinding binding;
    public TopPopWindow spinnerPopWindow;
    public MenuFgt menuFgt;
    public static TopFragment newInstance(MenuFgt menuFgt) {
        Bundle args = new Bundle();
        TopFragment fragment = new TopFragment();
        fragment.setArguments(args);
        fragment.menuFgt = menuFgt;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top, container, false);
        // The popup is created before super.onCreateView runs; initAction and LeftFragment's tap
        // handler both use it.
        spinnerPopWindow = new TopPopWindow(getActivity(), new OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClickListener(View view, int p) {
                    // Focus is stored first, so the label set on dismiss shows the picked entry.
                    spinnerPopWindow.getAdapter().focus = p;
                    menuFgt.rightFragment.sendRequest(false);
            }
        });
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    protected void initAction() {
        super.initAction();
        binding.sencond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if the left list holds GoodsMenu items with focus 2, the popup gets
                // item 2's second-level list; if it holds SecondMenu items, they are shown
                // directly.
                List<?> list = menuFgt.leftFragment.adapter.getList();
                // A first-level menu focused on the left offers its own second-level menus here.
                if (!list.isEmpty() && list.get(menuFgt.leftFragment.adapter.focus) instanceof GoodsMenu)
                    list = ((GoodsMenu) list.get(menuFgt.leftFragment.adapter.focus)).getMenuSecondResponses();
                // With no items there is nothing to show, so the popup stays closed.
                if(list.isEmpty())return;
                // setData copies these items into the adapter's own list.
                spinnerPopWindow.getAdapter().setData((List<SecondMenu>)list);
                showPopupWindow(binding.sencond);
            }
        });

        spinnerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismiss, including taps outside the popup, so the label shows
                // the focused entry's name after a pick or a cancel alike.
                binding.name.setText(spinnerPopWindow.getAdapter().getFocusName());
                alpha(0);
            }
        });

    }

    private void showPopupWindow(View view) {
        // Matching the popup width to the button makes the grid drop down right under it.
        spinnerPopWindow.setWidth(view.getWidth());
        spinnerPopWindow.showAsDropDown(view);
        alpha(100);
    }

    /**
     * Lays the dark drawable over the right content container and sets its alpha on the 0 to 255
     * scale. 0 clears it; 100 gives a partial dim while the popup is open.
     */
    public void alpha(int alpha) {
        menuFgt.binding.flContentContainer.
                setForeground(getActivity().getResources().
                        getDrawable(R.drawable.dark_forbackground));
        menuFgt.binding.flContentContainer.getForeground().setAlpha(alpha);
    }
}
