/*
 * Keeps one row layout and a plain data list with no header, footer, empty or load-more views and
 * no item click listeners, unlike the library's adapter, so adapter positions here are data
 * indexes.
 */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: inflates one row layout, builds
 * the subclass's holder type K and binds each row through convert(holder, item).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The context of the list the rows are inflated into, set before the first holder is built;
     * public, since the app's row click listeners read it from outside the adapter.
     */
    public Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 1 fades in, 2 scales in, 3 slides in from the bottom, 4 from the left, 5 from the right.
     */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    /**
     * Counts only the data rows; the library's adapter adds its header, footer, load-more and
     * empty views to this count.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * A row animates once, the first time its position shows.
     */
    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (mAnimationType != 0 && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            startAnimation(holder.itemView);
        }
    }

    private void startAnimation(View view) {
        int width = view.getRootView().getWidth();
        Animator[] animators;
        switch (mAnimationType) {
            case 1:
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)};
                break;
            case 2:
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f)};
                break;
            case 3:
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getMeasuredHeight(), 0f)};
                break;
            case 4:
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -width, 0f)};
                break;
            case 5:
                animators = new Animator[]{ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, 0f)};
                break;
            default:
                return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(300);
        set.start();
    }

    /**
     * K is read from the generic superclass. An inner (non-static) holder class is built through
     * its (outer adapter, View) constructor, any other through (View).
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass == null) {
            return (K) new BaseViewHolder(view);
        }
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + holderClass.getName(), e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }
}
