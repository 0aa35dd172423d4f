/*
 * Lambda that builds a new ServiceExoPlayer on every call.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.manage.ServiceExoPlayer

val MediaPlayerFactory = { ServiceExoPlayer() }
