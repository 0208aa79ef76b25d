/*
 * Base for the app's activities, with onCreate running a fixed order of steps. It registers with
 * EventBus if the subclass asks to, makes the status bar transparent, and calls beforeCreate. It
 * then inflates the content either into the shared toolbar layout or on its own, binds views with
 * ButterKnife, attaches the presenter and calls initViews. onDestroy undoes the EventBus
 * registration, detaches the presenter and unbinds views. Subclasses steer the toolbar through
 * hooks, where -1 hides the title or right icon. Normal and sticky EventBus messages reach
 * handleMessage and handleStickyMessage on the main thread.
 */
package com.ralnotro.pocket.drinkwater.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.changtai.remind.drinkwater.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.event.EventPoster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements ContextProvider, View.OnClickListener
{
    /**
     * The toolbar fields are set only in initToolbar, so they stay null when hasBaseLayout returns
     * false.
     */
    private View toolbar;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private AppBarLayout appBarLayout;
    protected TextView titleView;

    protected T presenter;
    private Unbinder unbinder;
    /**
     * Assigned in bindAndAttachPresenter, so getContext returns null until onCreate reaches that
     * step.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // usesEventBus is checked again in onDestroy, so it must return the same value both times
        // for register and unregister to pair up.
        if (usesEventBus())
        {
            EventPoster.register(this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            View decorView = getWindow().getDecorView();
            // These flags let content draw behind the status bar, which is then made transparent.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Runs before any layout is set, so subclasses can act before inflation.
        beforeCreate();
        if (hasBaseLayout())
        {
            setContentView(R.layout.activity_base_appcompat);
            initToolbar();
        } else
        {
            setContentView(getContentLayoutId());
        }
        // Must follow setContentView so ButterKnife finds the views; initViews runs after it so
        // bound fields and the presenter are ready.
        bindAndAttachPresenter();
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (usesEventBus())
        {
            EventPoster.unregister(this);
        }

        if (presenter != null)
        {
            presenter.detachView();
        }

        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // The back key is always consumed here; by default closePage just finishes the
            // activity.
            case KeyEvent.KEYCODE_BACK:
                closePage();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(EventMessage eventMessage)
    {
        if (eventMessage != null)
        {
            handleMessage(eventMessage);
        }
    }

    /**
     * As a sticky subscriber, this also receives the last sticky EventMessage posted before
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyMsgMainThread(EventMessage eventMessage)
    {
        if (eventMessage != null)
        {
            handleStickyMessage(eventMessage);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public Activity getContext()
    {
        return activity;
    }

    /**
     * 绑定ButterKnife并绑定presenter
     */
    private void bindAndAttachPresenter()
    {
        unbinder = ButterKnife.bind(this);
        activity = this;
        presenter = createPresenter();

        if (presenter != null)
        {
            presenter.attachView(this);
        }
    }

    private void initToolbar()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup container = findViewById(R.id.container);
        // The subclass layout is inflated into the container view of the shared base layout.
        inflater.inflate(getContentLayoutId(), container);
        appBarLayout = findViewById(R.id.base_abl);
        toolbar = findViewById(R.id.base_tool_bar);
        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        leftIcon.setOnClickListener(this);

        titleView = findViewById(R.id.base_tv_title);
        int titleRes = getTitleRes();
        // -1 makes the view INVISIBLE rather than GONE, so the title keeps its space in the
        // toolbar.
        if (titleRes == -1)
        {
            titleView.setVisibility(View.INVISIBLE);
        } else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleRes);
        }
        leftIcon.setImageResource(getLeftIconRes());

        int rightIconRes = getRightIconRes();
        if (rightIconRes == -1)
        {
            rightIcon.setVisibility(View.INVISIBLE);
        } else
        {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        View.OnClickListener clickListener = null;
        // With no override, the left icon closes the page and the right icon does nothing; clicks
        // from any other view are ignored.
        switch (v.getId())
        {
            case R.id.left_icon:
                clickListener = getLeftClickListener();
                if (clickListener == null)
                {
                    closePage();
                    return;
                }
                break;
            case R.id.right_icon:
                clickListener = getRightClickListener();
                if (clickListener == null)
                {
                    return;
                }
                break;
            default:
                return;
        }
        clickListener.onClick(v);
    }

    /**
     * 创建Presenter
     */
    protected abstract T createPresenter();

    /**
     * 填充content布局
     */
    protected abstract
    @LayoutRes
    int getContentLayoutId();

    /**
     * 得到标题文字Id
     */
    protected
    @StringRes
    int getTitleRes()
    {
        // -1 is the sentinel that hides the title.
        return -1;
    }

    /**
     * 设置左边图标Id
     */
    protected
    @DrawableRes
    int getLeftIconRes()
    {
        return R.drawable.ic_back;
    }

    /**
     * 设置右边图标Id
     */
    protected
    @DrawableRes
    int getRightIconRes()
    {
        // -1 is the sentinel that hides the right icon.
        return -1;
    }

    /**
     * 返回监听器，如果子类重写，则覆写点击事件
     */
    protected View.OnClickListener getLeftClickListener()
    {
        return null;
    }

    /**
     * 返回监听器，如果子类重写，则覆写点击事件
     */
    protected View.OnClickListener getRightClickListener()
    {
        return null;
    }

    /**
     * Called when activity onCreate() stage
     */
    protected void beforeCreate()
    {
    }

    /**
     * 是否拥有base标准布局
     */
    protected boolean hasBaseLayout()
    {
        // Returning false skips initToolbar and sets getContentLayoutId directly as the content
        // view.
        return true;
    }

    /**
     * 是否需要注册执行EventBus
     */
    protected boolean usesEventBus()
    {
        return false;
    }

    /**
     * Back key press事件
     */
    protected void closePage()
    {
        finish();
    }

    /**
     * 初始化一些必要的View
     */
    protected abstract void initViews(Bundle savedInstanceState);

    protected void handleMessage(EventMessage eventMessage)
    {
    }

    protected void handleStickyMessage(EventMessage eventMessage)
    {
    }

}
