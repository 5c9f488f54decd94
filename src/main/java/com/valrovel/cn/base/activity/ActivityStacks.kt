/*
 * Holds a shared list of registered activities so one or all of them can be finished, and an entry
 * stays in the list until remove, close or closeAll drops it.
 */
package com.valrovel.cn.base.activity

import android.app.Activity

object ActivityStacks {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun close(activity: Activity) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (activity == next) {
                next.finish()
                // Removes through the iterator so the list can shrink while it is being walked.
                iterator.remove()
            }
        }
    }

    fun closeAll() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
        }
        // Emptied in one step after every activity has been told to finish.
        activities.clear()
    }

}
