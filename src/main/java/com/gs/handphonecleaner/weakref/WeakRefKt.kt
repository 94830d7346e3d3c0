/*
 * Extension wrapping any non-null value in a WeakRef.
 */
@file:JvmName("WeakRefKt")

package com.gs.handphonecleaner.weakref

fun <T : Any> T.weakReference(): WeakRef<T> = WeakRef(this)
