/*
 * Supplies a Context to presenters; BaseActivity returns itself once its presenter is bound.
 */
package com.ralnotro.pocket.drinkwater.base;

import android.content.Context;

/**
 * 上下文供应者，主要供presenter使用
 */
public interface ContextProvider
{
    Context getContext();
}
