/* Stand-in for the wheel view library's adapter type (com.contrarywind), which no registry here serves. */
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
