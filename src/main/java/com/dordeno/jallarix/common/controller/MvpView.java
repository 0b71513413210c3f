package com.dordeno.jallarix.common.controller;

/**
 * Marks the view half of a view/presenter pair.
 */
public interface MvpView {
}
