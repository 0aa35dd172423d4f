/*
 * Lambda that builds a new ServiceMediaRecorder on every call.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.manage.ServiceMediaRecorder

val MediaRecorderFactory = { ServiceMediaRecorder() }
