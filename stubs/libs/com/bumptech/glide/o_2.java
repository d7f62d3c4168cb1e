// Stand-in for a shrunk Glide internal (com.bumptech.glide.o_2): a connectivity listener.
package com.bumptech.glide;

import com.bumptech.glide.manager.b_2;

public final class o_2 implements b_2 {
}
