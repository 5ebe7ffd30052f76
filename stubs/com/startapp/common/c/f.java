// Stand-in for a field annotation of an outside common library that can't be had here:
// b names the collection class of the field and c its element class.
package com.startapp.common.c;

public @interface f {
    Class<?> b();

    Class<?> c();
}
