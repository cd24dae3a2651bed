/*
 * Declares an empty class with no members or behaviour.
 */
package com.velvara.soho_meeting

class Test{

}
