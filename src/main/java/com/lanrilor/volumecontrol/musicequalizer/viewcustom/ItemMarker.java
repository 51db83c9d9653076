package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 标记接口
 */
public interface ItemMarker {
}
