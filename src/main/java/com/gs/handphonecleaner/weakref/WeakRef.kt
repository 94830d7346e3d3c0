/*
 * Holds a value weakly; invoking it in a coroutine returns the value, or throws
 * CancellationException once it has been collected.
 */
package com.gs.handphonecleaner.weakref

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WeakRef<T>(any: T) {
    private val weakRef = WeakReference(any)

    suspend operator fun invoke(): T {
        return suspendCoroutine {
            it.resume(weakRef.get() ?: throw CancellationException())
        }
    }
}
