package cn.evmerix.bsw.adapter;

/**
 * The image list adapter that ImageHolder points back to; nothing builds one yet.
 */
class ImageAdapter {
}
