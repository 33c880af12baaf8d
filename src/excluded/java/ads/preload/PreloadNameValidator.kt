/*
 * Combines d_2 and u_2; its default a(name) ignores the name.
 */
package ads.preload

import cd.d_2
import cd.u_2

interface PreloadNameValidator: d_2, u_2 {

    override fun a(name: String){
    }
}
