// Stand-in for the image loader's task order (com.a.a.*): named as universal-image-loader's QueueProcessingType.
package com.a.a.b.a;

public enum j {
	LIFO
}
