/*
 * Gets the device's advertising ID, first through the Play services client library and then, as a
 * fallback, by binding the advertising ID service directly and reading it over raw Binder
 * transactions. getAdvertisingIdInfoCase1 calls getAdvertisingIdInfoCase2 whenever the library
 * gives no usable ID. getAdvertisingIdInfoCase2 must run off the main thread. It binds the
 * service, then blocks in AdvertisingConnection.getBinder until onServiceConnected passes the
 * binder through a one-slot queue. It then reads the ID through AdvertisingInterface and unbinds
 * in a finally block.
 */
package com.dalvovel.net.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.ads.identifier.AdvertisingIdClient as AdvertisingIdInfoProvider
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdClientUtils {
    fun getAdvertisingIdInfoCase1(context: Context) =
        try {
            AdvertisingIdInfoProvider.getAdvertisingIdInfo(context.applicationContext).run {
                // The library ID is used only when tracking is not limited and the ID is non-null.
                // A limited flag or a null ID goes to the fallback, which returns its ID without
                // checking the flag.
                if (!isLimitAdTrackingEnabled) id ?: getAdvertisingIdInfoCase2(context.applicationContext) else getAdvertisingIdInfoCase2(context.applicationContext)
            }
        } catch( e: Exception ) {
            // An exception thrown by the fallback inside the try also lands here, so in that case
            // getAdvertisingIdInfoCase2 runs a second time and its exception propagates.
            getAdvertisingIdInfoCase2(context.applicationContext)
        }

    fun getAdvertisingIdInfoCase2(context: Context): String {
        // getBinder blocks until onServiceConnected runs, and that callback is delivered on the
        // main thread, so waiting there would never finish.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot be called from the main thread")
        }
        try {
            val pm = context.packageManager
            // If the Play Store package is not installed, the lookup throws NameNotFoundException,
            // and that exception is passed to the caller unchanged.
            pm.getPackageInfo("com.android.vending", 0)
        }
        catch(e: Exception) {
            throw e
        }
        val connection = AdvertisingConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
        intent.setPackage("com.google.android.gms")
        // unbindService runs whether or not this returns true.
        val connectionSuccessful = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // A failed bind may still leave the connection registered. unbindService throws
        // IllegalArgumentException when it is not registered, so that exception is ignored before
        // the IOException is thrown.
        if (!connectionSuccessful) {
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
            }
            throw IOException("Google Play connection failed")
        }
        try {
            val advertisingInterface = AdvertisingInterface(connection.getBinder())
            val adInfo = AdInfo(advertisingInterface.id, advertisingInterface.isLimitAdTrackingEnabled(true))
            // A null ID from the service becomes "".
            return adInfo.id ?: ""
        } catch (e: Exception) {
           throw e
        } finally {
            context.unbindService(connection)
        }
    }

    class AdvertisingConnection : ServiceConnection {
        /**
         * The capacity of 1 holds exactly one binder handed from the callback to the waiting
         * caller.
         */
        private val queue = LinkedBlockingQueue<IBinder>(1)
        var retrieved = false
        @Throws(InterruptedException::class)
        fun getBinder(): IBinder {
            // A second call throws IllegalStateException, so each connection gives up its binder
            // once.
            check(!retrieved)
            retrieved = true
            return queue.take()

        }

        override fun onServiceConnected(className: ComponentName?, service: IBinder) {
            try {
                // If put is interrupted, the binder is dropped and getBinder keeps waiting.
                queue.put(service)
            } catch (localInterruptedException: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    class AdInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)
    class AdvertisingInterface(private val binder: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return binder
        }
        @get:Throws(RemoteException::class)
        val id: String?
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val id: String?
                try {
                    // Transaction code 1 returns the ID as a string, and readException rethrows
                    // any exception the service wrote into the reply.
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    binder.transact(1, data, reply, 0)
                    reply.readException()
                    id = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return id
            }

        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(paramBoolean: Boolean): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            val limitAdTracking: Boolean
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                data.writeInt(if (paramBoolean) 1 else 0)
                binder.transact(2, data, reply, 0)
                reply.readException()
                // Any non-zero int in the reply counts as true.
                limitAdTracking = 0 != reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
            return limitAdTracking
        }
    }
}
