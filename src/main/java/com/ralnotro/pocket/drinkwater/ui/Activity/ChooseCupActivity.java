/*
 * Shows the cups built by the presenter in a three-column grid and keeps that grid in step with
 * bus events. initViews asks CupSelectPresenter for the full list once. Later, an added cup or a
 * changed list rebuilds the whole list and hands it to the adapter, a failed add shows a toast,
 * and a leave event closes the screen. The presenter must already exist when initViews runs, since
 * the first list comes from it.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.ChooseCupAdapter;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.presenter.CupSelectPresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.ChooseCupView;
import com.umeng.analytics.MobclickAgent;

public class ChooseCupActivity extends BaseActivity<CupSelectPresenter> implements ChooseCupView {

    RecyclerView mRecyclerView;

    private ChooseCupAdapter cupAdapter;

    /**
     * Starts the screen with a plain Intent and no extras, and not for a result, so nothing is
     * handed back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseCupActivity.class);
        context.startActivity(intent);
    }

    @Override protected boolean usesEventBus() {
        return true;
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_choose_cup;
    }


    @Override protected int getTitleRes() {
        return R.string.choose_cup;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new ChooseCupFinishListener(this);
    }

    @Override
    protected View.OnClickListener getRightClickListener() {
        return new ChooseCupNoOpListener(this);
    }



    @Override protected void initViews(Bundle savedInstanceState) {
        cupAdapter = new ChooseCupAdapter(R.layout.item_choose_cup, presenter.buildCupList());
        // Span count 3: seven cups fill rows of three, three and one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cupAdapter);

    }

    @Override protected CupSelectPresenter createPresenter() {
        return new CupSelectPresenter();
    }

    @Override protected void handleMessage(EventMessage message) {
        switch (message.getCode()) {
            // cup list changed
            case 21: {
                // The list is rebuilt from the presenter rather than patched, so setNewData swaps
                // in every item at once.
                cupAdapter.setNewData(presenter.buildCupList());
                break;
            }

            // adding a cup failed
            case 5: {
                showToast(R.string.err_add);
                break;
            }

            // cup added
            case 4: {
                cupAdapter.setNewData(presenter.buildCupList());
                MobclickAgent.onEvent(activity, "add_cup");
                break;
            }

            // leave the page
            case 3: {
                // As the last case it needs no break; codes not listed here are ignored.
                finish();
            }
        }
    }

    public void showToast(int messageId) {
        Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
    }
}
