/*
 * Pairs a nullable master part with a nullable oneself part in one Serializable value.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanYinResultBean(val master: GuanYinResultMaster?,
        val oneself: GuanYinResultOneself?) : Serializable
