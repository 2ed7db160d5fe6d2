package data.request

import q2.c_2
import q2.d_2
import q2.o_2
import xi.f_2

interface FlowProvider {

    fun <D : o_2.a_2> fetch(query: c_2<D>): f_2<d_2<D>>
}
