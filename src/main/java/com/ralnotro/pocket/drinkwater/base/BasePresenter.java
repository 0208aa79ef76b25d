/*
 * Holds a view reference between attachView and detachView. If needsEventBus is overridden to
 * return true, the presenter is also registered with EventBus for that span. getView returns null
 * after detachView, so callers can check isViewAttached first.
 */
package com.ralnotro.pocket.drinkwater.base;

import com.ralnotro.pocket.drinkwater.event.EventMarker;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.event.EventPoster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter base类 分为了解除绑定（detachView）和绑定（attachView）
 */

public class BasePresenter<V extends ContextProvider> implements EventMarker
{
    private V view;

    public BasePresenter()
    {

    }


    public void detachView()
    {
        this.view = null;
        if (needsEventBus())
        {
            EventPoster.unregister(this);
        }
    }

    public void attachView(V view)
    {
        this.view = view;
        if (needsEventBus())
        {
            EventPoster.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(EventMessage message)
    {
    }

    public V getView()
    {
        return view;
    }


    /**
     * 是否需要注册执行EventBus
     */
    protected boolean needsEventBus()
    {
        return false;
    }

    public boolean isViewAttached()
    {
        return view != null;
    }
}
