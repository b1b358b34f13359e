package common

/**
 * One visible item of an ItemsLayoutInfo.
 */
internal interface ItemInfo
