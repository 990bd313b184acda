/*
 * Holds class id sets built with b_2.m and checks the annotations of an s_2 for one particular
 * class id.
 */
package elranix

import em.b_2
import fl.a1_2
import ol.a0_2
import ol.b0_2
import xl.s_2

object AnnotationClassIds {
    /**
     * The LinkedHashSet keeps the listed order and drops duplicate ids.
     */
    val repeatableAnnotations: Set<b_2> = listOf(
        b0_2.a,
        b0_2.k,
        b0_2.l,
        b0_2.d,
        b0_2.f,
        b0_2.i
    ).mapTo(LinkedHashSet()) { b_2.m(it) }

    val repeatableAnnotationClassId: b_2 = b_2.m(b0_2.j)

    // Visits the class annotations and reports whether one of them has the class id a0_2.a.a().
    fun hasRepeatableAnnotation(klass: s_2) : Boolean {
        var found = false
        klass.c(object : s_2.c_2 {
            override fun a() {
            }

            override fun c(classId: b_2, source: a1_2): s_2.a_2? {
                // found becomes true once any visited id equals a0_2.a.a(), and later ids never
                // reset it.
                if (classId == a0_2.a.a()) {
                    found = true
                }

                // Null is returned for every class id, whether or not it matched.
                return null
            }
        }, null)
        return found
    }
}
