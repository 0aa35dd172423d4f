package oms.mmc.fortunetelling.baselibrary.bean

/**
 * Answer of an image upload: the stored image in data (written from its callers, the chat room and
 * the palm/face analysis uploads).
 */
class UploadImageOssBean : BaseDataBean<UploadImageOssData>()
