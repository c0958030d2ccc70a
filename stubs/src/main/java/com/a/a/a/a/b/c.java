// Stand-in for the image loader's cache file-name generator (com.a.a.*): universal-image-loader's Md5FileNameGenerator.
package com.a.a.a.a.b;

public class c extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator {
}
