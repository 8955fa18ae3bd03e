/*
 * Hosts two child fragments in one container and switches between them with two tab labels.
 * initViews wires both labels to onClick, marks the first label selected and calls goFragment.
 * goFragment either creates both children and loads them with the first one shown, or reuses the
 * children already attached after the fragment is recreated. onClick then flips the labels'
 * selected state and shows one stored child while hiding the other, so mFragments must be filled
 * before any click arrives.
 */
package com.telnenix.master.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.base.SupportFragment;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;

/**
 * 刷题List合并
 */
public class CombinationListFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvQuestion, tvSetList;
    /**
     * Slot 0 holds the QuestionHomeNewFragment child and slot 1 the QuestionSetListFragment child;
     * onClick depends on this order.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    public CombinationListFragment() {
    }

    public static CombinationListFragment newInstance() {

        Bundle args = new Bundle();

        CombinationListFragment fragment = new CombinationListFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combination;
    }

    @Override
    protected void initViews(ViewHolder holder, View view) {
        tvQuestion = (TextView) holder.get(R.id.tvQuestion);
        tvSetList = (TextView) holder.get(R.id.tvSetList);
        tvSetList.setOnClickListener(this);
        tvQuestion.setOnClickListener(this);
        // Selecting the first label matches index 0, the child shown when both are first loaded.
        isSelect(true, false);
        goFragment();
    }


    /**
     * The first argument sets tvQuestion and the second tvSetList; callers always pass opposite
     * values, so only one label is selected at a time.
     */
    public void isSelect(boolean b, boolean b1) {
        tvQuestion.setSelected(b);
        tvSetList.setSelected(b1);
    }

    public void goFragment() {
        SupportFragment mNavItemBank = findChildFragment(QuestionHomeNewFragment.class);
        // A null lookup means no child of this type is attached yet, so both are created;
        // otherwise the attached pair is reused instead of adding a second pair.
        if (mNavItemBank == null) {
            mFragments[0] = QuestionHomeNewFragment.newInstance();
            mFragments[1] = QuestionSetListFragment.newInstance();

            // Loads both children into the questioncom container and shows index 0, mFragments[0].
            loadMultipleRootFragment(R.id.questioncom, 0, mFragments[0],
                    mFragments[1]);
        } else {
            mFragments[0] = mNavItemBank;
            mFragments[1] = findChildFragment(QuestionSetListFragment.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvQuestion:
                isSelect(true, false);
                showHideFragment(mFragments[0], mFragments[1]);
                break;
            case R.id.tvSetList:
                isSelect(false, true);
                showHideFragment(mFragments[1], mFragments[0]);
                break;
        }

    }
}
