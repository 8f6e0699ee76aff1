/*
 * Carries the content and mediation fields of an ad request. Each getter reads straight from the
 * Builder, so changing the builder after build() changes what TrekAdLoader later reads. Setters
 * chain by returning the same builder.
 */
package com.dalvovel.net.trek.ads

import com.dalvovel.net.dto.TrekJsonObject

class TrekAdRequest(private val build: Builder) {
    val mediationVersionCode: Int
        get() = build.mediationVersionCode

    val mediationVersion: String
        get() = build.mediationVersion

    val meta: TrekJsonObject
        get() = build.meta

    val contentTitle: String
        get() = build.contentTitle

    val contentUrl: String
        get() = build.contentUrl

    val category: String
        get() = build.category

    /**
     * Unset fields keep these defaults (empty strings, code 0 and a freshly constructed
     * TrekJsonObject), and TrekAdLoader passes them on unchanged.
     */
    class Builder {
        internal var category = ""
        internal var contentUrl = ""
        internal var contentTitle = ""
        internal var meta = TrekJsonObject()
        internal var mediationVersion = ""
        internal var mediationVersionCode = 0

        fun setCategory(category: String): Builder {
            this.category = category
            return this
        }

        fun setContentUrl(contentUrl: String): Builder {
            this.contentUrl = contentUrl
            return this
        }

        fun setContentTitle(contentTitle: String): Builder {
            this.contentTitle = contentTitle
            return this
        }

        fun setMeta(meta: TrekJsonObject): Builder {
            this.meta = meta
            return this
        }

        fun setMediationVersion(mediationVersion: String): Builder {
            this.mediationVersion = mediationVersion
            return this
        }

        fun setMediationVersionCode(mediationVersionCode: Int): Builder {
            this.mediationVersionCode = mediationVersionCode
            return this
        }

        /**
         * Each build() wraps this same builder, so two requests built from it share its values and
         * both see any later change.
         */
        fun build(): TrekAdRequest {
            return TrekAdRequest(this)
        }
    }
}
