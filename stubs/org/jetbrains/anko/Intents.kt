// Stand-in for Anko's Context.startActivity<T>() (outside library).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

inline fun <reified T : Activity> Context.startActivity() = org.jetbrains.anko.b.a.c(this, T::class.java, arrayOf())
