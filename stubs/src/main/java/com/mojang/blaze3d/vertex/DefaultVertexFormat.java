/* Stand-in for Blaze3D's DefaultVertexFormat (host stub). */
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableMap;

public class DefaultVertexFormat {
    /**
     * Elements here hold only a name and a component count; the library's elements also carry a
     * data type, usage and index, from which byte sizes come.
     */
    public static final VertexFormatElement f_85804_ = new VertexFormatElement("Position", 3);
    public static final VertexFormatElement f_85805_ = new VertexFormatElement("Color", 4);
    public static final VertexFormatElement f_85806_ = new VertexFormatElement("UV0", 2);
    public static final VertexFormatElement f_85807_ = new VertexFormatElement("UV1", 2);
    public static final VertexFormatElement f_85808_ = new VertexFormatElement("UV2", 2);
    public static final VertexFormatElement f_85809_ = new VertexFormatElement("Normal", 3);
    public static final VertexFormatElement f_85810_ = new VertexFormatElement("Padding", 1);
    public static final VertexFormat f_85811_ = of("Position", f_85804_, "Color", f_85805_, "UV0", f_85806_, "UV2", f_85808_, "Normal", f_85809_, "Padding", f_85810_);
    public static final VertexFormat f_85812_ = of("Position", f_85804_, "Color", f_85805_, "UV0", f_85806_, "UV1", f_85807_, "UV2", f_85808_, "Normal", f_85809_, "Padding", f_85810_);
    public static final VertexFormat f_85813_ = of("Position", f_85804_, "UV0", f_85806_, "Color", f_85805_, "UV2", f_85808_);
    public static final VertexFormat f_85814_ = of("Position", f_85804_);
    public static final VertexFormat f_85815_ = of("Position", f_85804_, "Color", f_85805_);
    public static final VertexFormat f_166850_ = of("Position", f_85804_, "Color", f_85805_, "Normal", f_85809_, "Padding", f_85810_);
    public static final VertexFormat f_85816_ = of("Position", f_85804_, "Color", f_85805_, "UV2", f_85808_);
    public static final VertexFormat f_85817_ = of("Position", f_85804_, "UV0", f_85806_);
    public static final VertexFormat f_85818_ = of("Position", f_85804_, "Color", f_85805_, "UV0", f_85806_);
    public static final VertexFormat f_85819_ = of("Position", f_85804_, "UV0", f_85806_, "Color", f_85805_);
    public static final VertexFormat f_85820_ = of("Position", f_85804_, "Color", f_85805_, "UV0", f_85806_, "UV2", f_85808_);
    public static final VertexFormat f_85821_ = of("Position", f_85804_, "UV0", f_85806_, "UV2", f_85808_, "Color", f_85805_);
    public static final VertexFormat f_85822_ = of("Position", f_85804_, "UV0", f_85806_, "Color", f_85805_, "Normal", f_85809_, "Padding", f_85810_);

    private static VertexFormat of(Object... pairs) {
        ImmutableMap.Builder<String, VertexFormatElement> map = ImmutableMap.builder();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], (VertexFormatElement) pairs[i + 1]);
        return new VertexFormat(map.build());
    }
}
