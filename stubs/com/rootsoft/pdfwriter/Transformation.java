// Stand-in for the PDF writer library's Transformation: the report only creates one, so nothing but the class.
package com.rootsoft.pdfwriter;

public class Transformation {
}
