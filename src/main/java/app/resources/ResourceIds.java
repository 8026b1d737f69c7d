/*
 * Holds two fixed tables for other code: 329 int constants with values from 0 to 66, and 135 int
 * arrays of attribute ids, one of them empty. The ints work as slot numbers into such arrays, so a
 * constant has meaning only against the array whose layout it was counted from. No method,
 * computed value or state lives here beyond the arrays themselves. The two tables must be edited
 * together, because moving, adding or removing an id shifts every later slot of that array and
 * silently changes what any constant counted past that point reads.
 */
package app.resources;

/**
 * Attribute index constants and the attribute id sets they index into,
 * as passed when reading styled attributes.
 */
@SuppressWarnings ( "unused" )
public final class ResourceIds {

    // Each ATTR_INDEX field is a static final int set from a literal, so Java treats it as a
    // compile-time constant and copies the number into every class that reads it. After a value
    // changes here, classes built against the old value keep the old number until they are
    // recompiled as well. Slots start at 0, so the value 6 picks the seventh id of whatever array
    // it is applied to.
    public static final int ATTR_INDEX_001 = 6;
    // A zero picks the first id of its array. Zero recurs many times in this list, for example in
    // ATTR_INDEX_002, ATTR_INDEX_005 and ATTR_INDEX_006, so a value alone never tells which array
    // a constant belongs to. Only the array it is paired with in the reading code fixes that.
    public static final int ATTR_INDEX_002 = 0;
    public static final int ATTR_INDEX_003 = 10;
    public static final int ATTR_INDEX_004 = 13;
    public static final int ATTR_INDEX_005 = 0;
    public static final int ATTR_INDEX_006 = 0;
    public static final int ATTR_INDEX_007 = 4;
    // A slot of 56 needs an array of at least 57 ids. Against a shorter array such as
    // ATTR_SET_001, which has 29 ids and valid slots 0 to 28, this value has no slot at all.
    public static final int ATTR_INDEX_008 = 56;
    public static final int ATTR_INDEX_009 = 7;
    public static final int ATTR_INDEX_010 = 1;
    public static final int ATTR_INDEX_011 = 11;
    public static final int ATTR_INDEX_012 = 14;
    public static final int ATTR_INDEX_013 = 1;
    public static final int ATTR_INDEX_014 = 1;
    public static final int ATTR_INDEX_015 = 5;
    public static final int ATTR_INDEX_016 = 59;
    public static final int ATTR_INDEX_017 = 8;
    public static final int ATTR_INDEX_018 = 2;
    public static final int ATTR_INDEX_019 = 12;
    public static final int ATTR_INDEX_020 = 15;
    public static final int ATTR_INDEX_021 = 2;
    public static final int ATTR_INDEX_022 = 2;
    public static final int ATTR_INDEX_023 = 6;
    public static final int ATTR_INDEX_024 = 60;
    public static final int ATTR_INDEX_025 = 9;
    public static final int ATTR_INDEX_026 = 3;
    public static final int ATTR_INDEX_027 = 15;
    public static final int ATTR_INDEX_028 = 16;
    public static final int ATTR_INDEX_029 = 3;
    public static final int ATTR_INDEX_030 = 3;
    public static final int ATTR_INDEX_031 = 7;
    public static final int ATTR_INDEX_032 = 61;
    public static final int ATTR_INDEX_033 = 0;
    public static final int ATTR_INDEX_034 = 10;
    public static final int ATTR_INDEX_035 = 4;
    public static final int ATTR_INDEX_036 = 16;
    public static final int ATTR_INDEX_037 = 19;
    // The three-digit suffixes count declarations, not values. ATTR_INDEX_037 holds 19 while
    // ATTR_INDEX_038 holds 4, so the name of a constant gives no hint of its value or of which
    // array it serves.
    public static final int ATTR_INDEX_038 = 4;
    public static final int ATTR_INDEX_039 = 4;
    public static final int ATTR_INDEX_040 = 8;
    public static final int ATTR_INDEX_041 = 62;
    public static final int ATTR_INDEX_042 = 1;
    public static final int ATTR_INDEX_043 = 11;
    public static final int ATTR_INDEX_044 = 5;
    public static final int ATTR_INDEX_045 = 20;
    public static final int ATTR_INDEX_046 = 5;
    public static final int ATTR_INDEX_047 = 9;
    public static final int ATTR_INDEX_048 = 63;
    public static final int ATTR_INDEX_049 = 2;
    public static final int ATTR_INDEX_050 = 12;
    public static final int ATTR_INDEX_051 = 6;
    public static final int ATTR_INDEX_052 = 0;
    public static final int ATTR_INDEX_053 = 6;
    public static final int ATTR_INDEX_054 = 10;
    public static final int ATTR_INDEX_055 = 64;
    public static final int ATTR_INDEX_056 = 3;
    public static final int ATTR_INDEX_057 = 13;
    public static final int ATTR_INDEX_058 = 7;
    public static final int ATTR_INDEX_059 = 0;
    public static final int ATTR_INDEX_060 = 7;
    public static final int ATTR_INDEX_061 = 11;
    public static final int ATTR_INDEX_062 = 65;
    public static final int ATTR_INDEX_063 = 4;
    public static final int ATTR_INDEX_064 = 14;
    public static final int ATTR_INDEX_065 = 8;
    public static final int ATTR_INDEX_066 = 0;
    public static final int ATTR_INDEX_067 = 1;
    public static final int ATTR_INDEX_068 = 8;
    public static final int ATTR_INDEX_069 = 12;
    // 66 is the largest value in the whole list, so whatever array this constant is read against
    // must hold at least 67 ids. Most arrays below hold fewer than 30, and ATTR_SET_018 holds well
    // over a hundred.
    public static final int ATTR_INDEX_070 = 66;
    public static final int ATTR_INDEX_071 = 5;
    public static final int ATTR_INDEX_072 = 15;
    public static final int ATTR_INDEX_073 = 9;
    public static final int ATTR_INDEX_074 = 1;
    public static final int ATTR_INDEX_075 = 2;
    public static final int ATTR_INDEX_076 = 9;
    public static final int ATTR_INDEX_077 = 13;
    public static final int ATTR_INDEX_078 = 6;
    public static final int ATTR_INDEX_079 = 16;
    public static final int ATTR_INDEX_080 = 10;
    public static final int ATTR_INDEX_081 = 14;
    public static final int ATTR_INDEX_082 = 0;
    public static final int ATTR_INDEX_083 = 7;
    public static final int ATTR_INDEX_084 = 17;
    public static final int ATTR_INDEX_085 = 11;
    public static final int ATTR_INDEX_086 = 1;
    public static final int ATTR_INDEX_087 = 15;
    public static final int ATTR_INDEX_088 = 1;
    public static final int ATTR_INDEX_089 = 8;
    public static final int ATTR_INDEX_090 = 18;
    public static final int ATTR_INDEX_091 = 12;
    public static final int ATTR_INDEX_092 = 2;
    public static final int ATTR_INDEX_093 = 16;
    public static final int ATTR_INDEX_094 = 2;
    public static final int ATTR_INDEX_095 = 9;
    public static final int ATTR_INDEX_096 = 19;
    public static final int ATTR_INDEX_097 = 13;
    public static final int ATTR_INDEX_098 = 0;
    public static final int ATTR_INDEX_099 = 3;
    public static final int ATTR_INDEX_100 = 17;
    public static final int ATTR_INDEX_101 = 10;
    public static final int ATTR_INDEX_102 = 20;
    public static final int ATTR_INDEX_103 = 14;
    public static final int ATTR_INDEX_104 = 1;
    public static final int ATTR_INDEX_105 = 4;
    public static final int ATTR_INDEX_106 = 0;
    public static final int ATTR_INDEX_107 = 18;
    public static final int ATTR_INDEX_108 = 11;
    public static final int ATTR_INDEX_109 = 21;
    public static final int ATTR_INDEX_110 = 15;
    public static final int ATTR_INDEX_111 = 2;
    public static final int ATTR_INDEX_112 = 6;
    public static final int ATTR_INDEX_113 = 0;
    public static final int ATTR_INDEX_114 = 1;
    public static final int ATTR_INDEX_115 = 19;
    public static final int ATTR_INDEX_116 = 22;
    public static final int ATTR_INDEX_117 = 16;
    public static final int ATTR_INDEX_118 = 7;
    public static final int ATTR_INDEX_119 = 1;
    public static final int ATTR_INDEX_120 = 2;
    public static final int ATTR_INDEX_121 = 20;
    public static final int ATTR_INDEX_122 = 23;
    public static final int ATTR_INDEX_123 = 17;
    public static final int ATTR_INDEX_124 = 8;
    public static final int ATTR_INDEX_125 = 2;
    public static final int ATTR_INDEX_126 = 3;
    public static final int ATTR_INDEX_127 = 21;
    public static final int ATTR_INDEX_128 = 24;
    public static final int ATTR_INDEX_129 = 18;
    public static final int ATTR_INDEX_130 = 9;
    public static final int ATTR_INDEX_131 = 3;
    public static final int ATTR_INDEX_132 = 4;
    public static final int ATTR_INDEX_133 = 22;
    public static final int ATTR_INDEX_134 = 0;
    public static final int ATTR_INDEX_135 = 25;
    public static final int ATTR_INDEX_136 = 19;
    public static final int ATTR_INDEX_137 = 4;
    public static final int ATTR_INDEX_138 = 5;
    public static final int ATTR_INDEX_139 = 23;
    public static final int ATTR_INDEX_140 = 1;
    public static final int ATTR_INDEX_141 = 26;
    public static final int ATTR_INDEX_142 = 20;
    public static final int ATTR_INDEX_143 = 0;
    public static final int ATTR_INDEX_144 = 6;
    public static final int ATTR_INDEX_145 = 24;
    public static final int ATTR_INDEX_146 = 27;
    public static final int ATTR_INDEX_147 = 21;
    public static final int ATTR_INDEX_148 = 1;
    public static final int ATTR_INDEX_149 = 0;
    public static final int ATTR_INDEX_150 = 7;
    public static final int ATTR_INDEX_151 = 25;
    public static final int ATTR_INDEX_152 = 0;
    public static final int ATTR_INDEX_153 = 28;
    public static final int ATTR_INDEX_154 = 22;
    public static final int ATTR_INDEX_155 = 2;
    public static final int ATTR_INDEX_156 = 1;
    public static final int ATTR_INDEX_157 = 26;
    public static final int ATTR_INDEX_158 = 1;
    public static final int ATTR_INDEX_159 = 29;
    public static final int ATTR_INDEX_160 = 3;
    public static final int ATTR_INDEX_161 = 2;
    public static final int ATTR_INDEX_162 = 27;
    public static final int ATTR_INDEX_163 = 2;
    public static final int ATTR_INDEX_164 = 30;
    public static final int ATTR_INDEX_165 = 0;
    public static final int ATTR_INDEX_166 = 4;
    public static final int ATTR_INDEX_167 = 3;
    public static final int ATTR_INDEX_168 = 28;
    public static final int ATTR_INDEX_169 = 3;
    public static final int ATTR_INDEX_170 = 31;
    public static final int ATTR_INDEX_171 = 1;
    public static final int ATTR_INDEX_172 = 5;
    public static final int ATTR_INDEX_173 = 4;
    public static final int ATTR_INDEX_174 = 29;
    public static final int ATTR_INDEX_175 = 4;
    public static final int ATTR_INDEX_176 = 32;
    public static final int ATTR_INDEX_177 = 6;
    public static final int ATTR_INDEX_178 = 5;
    public static final int ATTR_INDEX_179 = 30;
    public static final int ATTR_INDEX_180 = 5;
    public static final int ATTR_INDEX_181 = 33;
    public static final int ATTR_INDEX_182 = 7;
    public static final int ATTR_INDEX_183 = 6;
    public static final int ATTR_INDEX_184 = 31;
    public static final int ATTR_INDEX_185 = 6;
    public static final int ATTR_INDEX_186 = 34;
    public static final int ATTR_INDEX_187 = 8;
    public static final int ATTR_INDEX_188 = 7;
    public static final int ATTR_INDEX_189 = 32;
    public static final int ATTR_INDEX_190 = 7;
    public static final int ATTR_INDEX_191 = 35;
    public static final int ATTR_INDEX_192 = 9;
    public static final int ATTR_INDEX_193 = 8;
    public static final int ATTR_INDEX_194 = 33;
    public static final int ATTR_INDEX_195 = 8;
    public static final int ATTR_INDEX_196 = 36;
    public static final int ATTR_INDEX_197 = 9;
    public static final int ATTR_INDEX_198 = 34;
    public static final int ATTR_INDEX_199 = 9;
    public static final int ATTR_INDEX_200 = 37;
    public static final int ATTR_INDEX_201 = 10;
    public static final int ATTR_INDEX_202 = 35;
    public static final int ATTR_INDEX_203 = 10;
    public static final int ATTR_INDEX_204 = 39;
    public static final int ATTR_INDEX_205 = 0;
    public static final int ATTR_INDEX_206 = 11;
    public static final int ATTR_INDEX_207 = 0;
    public static final int ATTR_INDEX_208 = 36;
    public static final int ATTR_INDEX_209 = 11;
    public static final int ATTR_INDEX_210 = 40;
    public static final int ATTR_INDEX_211 = 1;
    public static final int ATTR_INDEX_212 = 12;
    public static final int ATTR_INDEX_213 = 1;
    public static final int ATTR_INDEX_214 = 37;
    public static final int ATTR_INDEX_215 = 12;
    public static final int ATTR_INDEX_216 = 41;
    public static final int ATTR_INDEX_217 = 2;
    public static final int ATTR_INDEX_218 = 13;
    public static final int ATTR_INDEX_219 = 2;
    public static final int ATTR_INDEX_220 = 38;
    public static final int ATTR_INDEX_221 = 13;
    public static final int ATTR_INDEX_222 = 0;
    public static final int ATTR_INDEX_223 = 3;
    public static final int ATTR_INDEX_224 = 39;
    public static final int ATTR_INDEX_225 = 14;
    public static final int ATTR_INDEX_226 = 0;
    public static final int ATTR_INDEX_227 = 1;
    public static final int ATTR_INDEX_228 = 4;
    public static final int ATTR_INDEX_229 = 40;
    public static final int ATTR_INDEX_230 = 0;
    public static final int ATTR_INDEX_231 = 15;
    public static final int ATTR_INDEX_232 = 1;
    public static final int ATTR_INDEX_233 = 2;
    public static final int ATTR_INDEX_234 = 0;
    public static final int ATTR_INDEX_235 = 5;
    public static final int ATTR_INDEX_236 = 41;
    public static final int ATTR_INDEX_237 = 1;
    public static final int ATTR_INDEX_238 = 16;
    public static final int ATTR_INDEX_239 = 2;
    public static final int ATTR_INDEX_240 = 1;
    public static final int ATTR_INDEX_241 = 6;
    public static final int ATTR_INDEX_242 = 42;
    public static final int ATTR_INDEX_243 = 2;
    public static final int ATTR_INDEX_244 = 17;
    public static final int ATTR_INDEX_245 = 3;
    public static final int ATTR_INDEX_246 = 0;
    public static final int ATTR_INDEX_247 = 0;
    public static final int ATTR_INDEX_248 = 7;
    public static final int ATTR_INDEX_249 = 43;
    public static final int ATTR_INDEX_250 = 3;
    public static final int ATTR_INDEX_251 = 18;
    public static final int ATTR_INDEX_252 = 4;
    public static final int ATTR_INDEX_253 = 1;
    public static final int ATTR_INDEX_254 = 1;
    public static final int ATTR_INDEX_255 = 0;
    public static final int ATTR_INDEX_256 = 8;
    public static final int ATTR_INDEX_257 = 44;
    public static final int ATTR_INDEX_258 = 4;
    public static final int ATTR_INDEX_259 = 19;
    public static final int ATTR_INDEX_260 = 5;
    public static final int ATTR_INDEX_261 = 2;
    public static final int ATTR_INDEX_262 = 1;
    public static final int ATTR_INDEX_263 = 9;
    public static final int ATTR_INDEX_264 = 45;
    public static final int ATTR_INDEX_265 = 5;
    public static final int ATTR_INDEX_266 = 20;
    public static final int ATTR_INDEX_267 = 6;
    public static final int ATTR_INDEX_268 = 0;
    public static final int ATTR_INDEX_269 = 3;
    public static final int ATTR_INDEX_270 = 10;
    public static final int ATTR_INDEX_271 = 46;
    public static final int ATTR_INDEX_272 = 6;
    public static final int ATTR_INDEX_273 = 1;
    public static final int ATTR_INDEX_274 = 4;
    public static final int ATTR_INDEX_275 = 0;
    public static final int ATTR_INDEX_276 = 0;
    public static final int ATTR_INDEX_277 = 12;
    public static final int ATTR_INDEX_278 = 47;
    public static final int ATTR_INDEX_279 = 7;
    public static final int ATTR_INDEX_280 = 2;
    public static final int ATTR_INDEX_281 = 5;
    public static final int ATTR_INDEX_282 = 1;
    public static final int ATTR_INDEX_283 = 14;
    public static final int ATTR_INDEX_284 = 48;
    public static final int ATTR_INDEX_285 = 0;
    public static final int ATTR_INDEX_286 = 3;
    public static final int ATTR_INDEX_287 = 6;
    public static final int ATTR_INDEX_288 = 2;
    public static final int ATTR_INDEX_289 = 49;
    public static final int ATTR_INDEX_290 = 0;
    public static final int ATTR_INDEX_291 = 1;
    public static final int ATTR_INDEX_292 = 4;
    public static final int ATTR_INDEX_293 = 7;
    public static final int ATTR_INDEX_294 = 0;
    public static final int ATTR_INDEX_295 = 50;
    public static final int ATTR_INDEX_296 = 0;
    public static final int ATTR_INDEX_297 = 1;
    public static final int ATTR_INDEX_298 = 5;
    public static final int ATTR_INDEX_299 = 8;
    public static final int ATTR_INDEX_300 = 0;
    public static final int ATTR_INDEX_301 = 51;
    public static final int ATTR_INDEX_302 = 1;
    public static final int ATTR_INDEX_303 = 2;
    public static final int ATTR_INDEX_304 = 0;
    public static final int ATTR_INDEX_305 = 6;
    public static final int ATTR_INDEX_306 = 9;
    public static final int ATTR_INDEX_307 = 1;
    public static final int ATTR_INDEX_308 = 0;
    public static final int ATTR_INDEX_309 = 52;
    public static final int ATTR_INDEX_310 = 2;
    public static final int ATTR_INDEX_311 = 3;
    public static final int ATTR_INDEX_312 = 1;
    public static final int ATTR_INDEX_313 = 7;
    public static final int ATTR_INDEX_314 = 10;
    public static final int ATTR_INDEX_315 = 2;
    public static final int ATTR_INDEX_316 = 0;
    public static final int ATTR_INDEX_317 = 1;
    public static final int ATTR_INDEX_318 = 53;
    public static final int ATTR_INDEX_319 = 4;
    public static final int ATTR_INDEX_320 = 2;
    public static final int ATTR_INDEX_321 = 8;
    public static final int ATTR_INDEX_322 = 11;
    public static final int ATTR_INDEX_323 = 2;
    public static final int ATTR_INDEX_324 = 54;
    public static final int ATTR_INDEX_325 = 5;
    public static final int ATTR_INDEX_326 = 9;
    public static final int ATTR_INDEX_327 = 12;
    public static final int ATTR_INDEX_328 = 3;
    // The last constant holds 55. A new constant must be counted against the array's current
    // order, after any edit to that array, because a slot is a position and not an id: the same id
    // can sit at different slots in different arrays.
    public static final int ATTR_INDEX_329 = 55;

    // Every non-empty array here lists its ids in ascending numeric order, and slot numbers follow
    // that order. This one has 29 ids, so valid slots run 0 to 28: slot 0 is 2130968641 and slot
    // 28 is 2130969585. The final modifier fixes only the field's reference. The elements stay
    // writable, and every reader shares this one instance, so a write through any reference
    // changes what all later reads see.
    public static final int[] ATTR_SET_001 = new int[] {
            2130968641, 2130968648, 2130968649, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836,
            2130968837, 2130968891, 2130968907, 2130968908, 2130968940, 2130969043, 2130969050, 2130969056,
            2130969057, 2130969061, 2130969074, 2130969095, 2130969210, 2130969303, 2130969349, 2130969356,
            2130969357, 2130969456, 2130969460, 2130969572, 2130969585
        };
    // Holds a single id, so 0 is its only valid slot. The same id 16842931 also opens
    // ATTR_SET_040, ATTR_SET_065 and ATTR_SET_096, and there too it sits at slot 0.
    public static final int[] ATTR_SET_002 = new int[] {
            16842931
        };
    // With one id, only slot 0 exists. 16842931 does not appear here; this array's id, 16843071,
    // sits at slot 0 in ATTR_SET_025 but at slot 11 in ATTR_SET_035.
    public static final int[] ATTR_SET_003 = new int[] {
            16843071
        };
    // This array has length 0, so every constant in the list, even 0, lies past its end. A result
    // laid out by this array has no slot to read, and code using it must not look up any position.
    public static final int[] ATTR_SET_004 = new int[] {
        };
    // Its first two ids match slots 0 and 1 of ATTR_SET_001, but slot 2 holds 2130968771 here and
    // 2130968649 there. A shared start therefore does not make an index counted for one array
    // valid on the other past that point.
    public static final int[] ATTR_SET_005 = new int[] {
            2130968641, 2130968648, 2130968771, 2130969043, 2130969460, 2130969585
        };
    public static final int[] ATTR_SET_006 = new int[] {
            2130968962, 2130969080
        };
    // Slot 0 holds 16842994. That id is also slot 0 of ATTR_SET_135 but slot 1 of ATTR_SET_121,
    // where 16842754 comes first.
    public static final int[] ATTR_SET_007 = new int[] {
            16842994, 2130968699, 2130968700, 2130969199, 2130969200, 2130969299, 2130969414, 2130969418
        };
    // Holds the same six ids in the same order as ATTR_SET_116, so any slot from 0 to 5 reads the
    // same id in both. They are separate array objects, so a change to one array's elements does
    // not show up in the other.
    public static final int[] ATTR_SET_008 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    // 16843161 sits at slot 1 here, behind 16842960, but at slot 0 in ATTR_SET_010 and
    // ATTR_SET_117. The same constant cannot serve all three arrays.
    public static final int[] ATTR_SET_009 = new int[] {
            16842960, 16843161
        };
    public static final int[] ATTR_SET_010 = new int[] {
            16843161, 16843849, 16843850, 16843851
        };
    public static final int[] ATTR_SET_011 = new int[] {
            16842964, 16843919, 16844096, 2130968940, 2130968963, 2130969189, 2130969190, 2130969446
        };
    public static final int[] ATTR_SET_012 = new int[] {
            2130969440, 2130969441, 2130969443, 2130969444
        };
    public static final int[] ATTR_SET_013 = new int[] {
            2130969186, 2130969187, 2130969188
        };
    public static final int[] ATTR_SET_014 = new int[] {
            16843033, 2130969431, 2130969570, 2130969571
        };
    public static final int[] ATTR_SET_015 = new int[] {
            16843074, 2130969566, 2130969567, 2130969568
        };
    public static final int[] ATTR_SET_016 = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
    // Begins with 16842804, which is also slot 0 of ATTR_SET_016, ATTR_SET_026, ATTR_SET_081,
    // ATTR_SET_126 and ATTR_SET_128. After that first slot the arrays diverge, so only a slot of 0
    // lines up across them.
    public static final int[] ATTR_SET_017 = new int[] {
            16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929, 2130968944, 2130968992,
            2130969023, 2130969032, 2130969121, 2130969192, 2130969501, 2130969550
        };
    // The largest array here, with 127 ids, and the only shown array with room for every value in
    // the constant list up to 66. Its long ascending runs skip some ids, for example 2130968589
    // and 2130968609 to 2130968611. Because of those gaps, a slot cannot be worked out by
    // subtracting the first id; it has to be counted.
    public static final int[] ATTR_SET_018 = new int[] {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968612, 2130968616, 2130968617, 2130968618, 2130968619, 2130968634,
            2130968674, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968702, 2130968703,
            2130968719, 2130968729, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790,
            2130968791, 2130968808, 2130968810, 2130968821, 2130968847, 2130968904, 2130968905, 2130968906,
            2130968910, 2130968915, 2130968933, 2130968934, 2130968937, 2130968938, 2130968939, 2130969056,
            2130969072, 2130969195, 2130969196, 2130969197, 2130969198, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969327, 2130969328,
            2130969329, 2130969348, 2130969350, 2130969361, 2130969363, 2130969364, 2130969365, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969428, 2130969429, 2130969467, 2130969524, 2130969526,
            2130969527, 2130969528, 2130969530, 2130969531, 2130969532, 2130969533, 2130969539, 2130969540,
            2130969587, 2130969588, 2130969590, 2130969591, 2130969621, 2130969630, 2130969631, 2130969632,
            2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639
        };
    public static final int[] ATTR_SET_019 = new int[] {
            2130968642, 2130968652, 2130968653, 2130968655, 2130968656, 2130968657, 2130969058, 2130969059,
            2130969258, 2130969309, 2130969619, 2130969620
        };
    public static final int[] ATTR_SET_020 = new int[] {
            16843065, 2130969048, 2130969075, 2130969268, 2130969407, 2130969409, 2130969599, 2130969602,
            2130969604
        };
    public static final int[] ATTR_SET_021 = new int[] {
            2130968650, 2130968940, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969051,
            2130969302, 2130969320, 2130969322, 2130969323
        };
    public static final int[] ATTR_SET_022 = new int[] {
            16843072, 2130969089
        };
    public static final int[] ATTR_SET_023 = new int[] {
            16843039, 16843040, 16843840, 2130968650, 2130968664, 2130968665, 2130968666, 2130968667,
            2130968668, 2130968670, 2130968671, 2130968672, 2130969038, 2130969215, 2130969216, 2130969217,
            2130969320, 2130969322, 2130969323, 2130969326, 2130969401, 2130969404
        };
    public static final int[] ATTR_SET_024 = new int[] {
            2130968620
        };
    public static final int[] ATTR_SET_025 = new int[] {
            16843071, 16843072, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712,
            2130968838, 2130968839, 2130968841, 2130968842, 2130968844
        };
    public static final int[] ATTR_SET_026 = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968722, 2130968723,
            2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968738, 2130968739, 2130968740, 2130968745, 2130968746, 2130968747, 2130968749,
            2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968954,
            2130969049, 2130969062, 2130969066, 2130969372, 2130969401, 2130969404, 2130969411, 2130969541,
            2130969551
        };
    public static final int[] ATTR_SET_027 = new int[] {
            2130968721, 2130968741, 2130968742, 2130968743, 2130969399, 2130969419, 2130969420
        };
    public static final int[] ATTR_SET_028 = new int[] {
            2130969076, 2130969078, 2130969079
        };
    public static final int[] ATTR_SET_029 = new int[] {
            2130968760, 2130968763
        };
    public static final int[] ATTR_SET_030 = new int[] {
            2130968761, 2130969246, 2130969400
        };
    public static final int[] ATTR_SET_031 = new int[] {
            2130968775, 2130968776, 2130968777, 2130968845, 2130968965, 2130968966, 2130968967, 2130968968,
            2130968969, 2130968970, 2130968971, 2130968972, 2130968979, 2130969034, 2130969261, 2130969389,
            2130969391, 2130969447, 2130969572, 2130969574, 2130969575, 2130969582, 2130969586
        };
    public static final int[] ATTR_SET_032 = new int[] {
            2130969130, 2130969131
        };
    public static final int[] ATTR_SET_033 = new int[] {
            16843173, 16843551, 16844359, 2130968621, 2130969117
        };
    public static final int[] ATTR_SET_034 = new int[] {
            16843015, 2130968697, 2130968704, 2130968705
        };
    // Slot 13 holds 16843551 here. In ATTR_SET_038 the two extra ids 16843189 and 16843190 come
    // right after 16843072, so the same 16843551 sits at slot 15 there. Every later slot is
    // shifted by at least two between the arrays.
    public static final int[] ATTR_SET_035 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968659,
            2130968660, 2130968661, 2130968715, 2130968828, 2130968920, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969293, 2130969294, 2130969335, 2130969342, 2130969608, 2130969610, 2130969622
        };
    // Starts with 16842948, as ATTR_SET_035 does, but follows it with 16842965 to 16842969 in
    // place of that array's 16842960 and 16842996 run. Slots from 1 onward do not match
    // ATTR_SET_035, even though large parts of the two tails hold the same ids.
    public static final int[] ATTR_SET_036 = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968659, 2130968660, 2130968661, 2130968715,
            2130968825, 2130968828, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017,
            2130969018, 2130969019, 2130969020, 2130969021, 2130969124, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969185
        };
    public static final int[] ATTR_SET_037 = new int[] {
            2130968830, 2130969346
        };
    // Besides the two early extra ids, this array also has 2130968903 between 2130968828 and
    // 2130968920, which pushes later ids one more slot. It ends at 2130969610 without 2130969622,
    // the last id of ATTR_SET_035, so that array is one id longer past this point in its tail.
    public static final int[] ATTR_SET_038 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968624, 2130968659, 2130968660, 2130968661, 2130968715, 2130968828, 2130968903, 2130968920,
            2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
            2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969021, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969293, 2130969294, 2130969335, 2130969342,
            2130969608, 2130969610
        };
    public static final int[] ATTR_SET_039 = new int[] {
            2130969116, 2130969445
        };
    public static final int[] ATTR_SET_040 = new int[] {
            16842931, 2130969127, 2130969128, 2130969129, 2130969174, 2130969183, 2130969184
        };
    public static final int[] ATTR_SET_041 = new int[] {
            2130968633, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892,
            2130968893
        };
    public static final int[] ATTR_SET_042 = new int[] {
            2130968629, 2130968630, 2130968658, 2130968783, 2130968925, 2130969037, 2130969427, 2130969554
        };
    // Holds only 2130968940, so its one valid slot is 0. The same id sits at slot 12 in
    // ATTR_SET_001 and at slot 1 in ATTR_SET_044, behind 2130968774.
    public static final int[] ATTR_SET_043 = new int[] {
            2130968940
        };
    public static final int[] ATTR_SET_044 = new int[] {
            2130968774, 2130968940, 2130968973, 2130969049, 2130969411, 2130969415
        };
    public static final int[] ATTR_SET_045 = new int[] {
            2130968662, 2130968663
        };
    public static final int[] ATTR_SET_046 = new int[] {
            16842766, 2130968650, 2130968651, 2130968673, 2130968940, 2130968954, 2130968985, 2130968986,
            2130969049, 2130969060, 2130969260, 2130969355, 2130969372, 2130969401, 2130969404, 2130969411,
            2130969616
        };
    public static final int[] ATTR_SET_047 = new int[] {
            2130968662
        };
    public static final int[] ATTR_SET_048 = new int[] {
            2130969106, 2130969193
        };
    public static final int[] ATTR_SET_049 = new int[] {
            2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030
        };
    public static final int[] ATTR_SET_050 = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969022, 2130969031, 2130969032, 2130969033,
            2130969615
        };
    public static final int[] ATTR_SET_051 = new int[] {
            16843017, 16843264, 2130969035
        };
    // 16842961 sits at slot 2 here but at slot 1 in ATTR_SET_053, which lacks 16842960. Slot 1
    // therefore reads 16842960 here and 16842961 there.
    public static final int[] ATTR_SET_052 = new int[] {
            16842755, 16842960, 16842961
        };
    public static final int[] ATTR_SET_053 = new int[] {
            16842755, 16842961
        };
    public static final int[] ATTR_SET_054 = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };
    public static final int[] ATTR_SET_055 = new int[] {
            16843173, 16844052
        };
    public static final int[] ATTR_SET_056 = new int[] {
            2130968623, 2130968691, 2130968846, 2130968882, 2130969318, 2130969385, 2130969386, 2130969387,
            2130969624
        };
    public static final int[] ATTR_SET_057 = new int[] {
            2130969215, 2130969216, 2130969217, 2130969320, 2130969322, 2130969323, 2130969326
        };
    // Slot 12 holds 2130968884. ATTR_SET_059 and ATTR_SET_061 omit 16843552 and 16843553, so the
    // same id sits at slot 10 in both of them, and every id after slot 0 is two slots earlier
    // there than here.
    public static final int[] ATTR_SET_058 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968884, 2130969036, 2130969293, 2130969295, 2130969608, 2130969610
        };
    // Has 20 ids, slots 0 to 19, and matches ATTR_SET_061 through slot 15. From slot 16 the two
    // differ: here slots 16 to 19 hold 2130969626 to 2130969629, while ATTR_SET_061 holds
    // 2130969625 to 2130969628. Slot 16 thus reads a different id in each, although the lengths
    // are equal.
    public static final int[] ATTR_SET_059 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968884, 2130969036, 2130969293, 2130969295, 2130969608, 2130969610, 2130969626,
            2130969627, 2130969628, 2130969629
        };
    public static final int[] ATTR_SET_060 = new int[] {
            2130968884, 2130968920, 2130969036, 2130969114, 2130969295, 2130969335, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969421, 2130969608
        };
    public static final int[] ATTR_SET_061 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968884, 2130969036, 2130969293, 2130969295, 2130969608, 2130969610, 2130969625,
            2130969626, 2130969627, 2130969628
        };
    public static final int[] ATTR_SET_062 = new int[] {
            2130969036, 2130969295, 2130969296, 2130969297, 2130969311, 2130969313, 2130969314, 2130969612,
            2130969613, 2130969614
        };
    public static final int[] ATTR_SET_063 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968659, 2130968660, 2130968661, 2130968715, 2130968828, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969259, 2130969263,
            2130969267, 2130969271
        };
    public static final int[] ATTR_SET_064 = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968908, 2130968913, 2130969264, 2130969410
        };
    public static final int[] ATTR_SET_065 = new int[] {
            16842931, 16842996, 16842997, 16843137
        };
    public static final int[] ATTR_SET_066 = new int[] {
            2130969073, 2130969077
        };
    public static final int[] ATTR_SET_067 = new int[] {
            16843436, 16843437
        };
    // Four consecutive ids with no gaps, so here the slot equals the id minus 2130968643; for
    // example, 2130968645 is slot 2. ATTR_SET_049, ATTR_SET_069 and ATTR_SET_087 are also unbroken
    // runs. This subtraction shortcut fails on arrays with gaps, such as ATTR_SET_122.
    public static final int[] ATTR_SET_068 = new int[] {
            2130968643, 2130968644, 2130968645, 2130968646
        };
    public static final int[] ATTR_SET_069 = new int[] {
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223
        };
    public static final int[] ATTR_SET_070 = new int[] {
            16843296, 2130969416, 2130969417
        };
    public static final int[] ATTR_SET_071 = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968854,
            2130968940, 2130969061, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969372,
            2130969401, 2130969404, 2130969448, 2130969449
        };
    public static final int[] ATTR_SET_072 = new int[] {
            2130968720, 2130969399, 2130969420
        };
    public static final int[] ATTR_SET_073 = new int[] {
            16843277, 2130968894, 2130968895, 2130968896, 2130968897, 2130969308, 2130969362, 2130969640,
            2130969641, 2130969642
        };
    public static final int[] ATTR_SET_074 = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969087, 2130969099, 2130969100, 2130969107,
            2130969108, 2130969112
        };
    public static final int[] ATTR_SET_075 = new int[] {
            16843237, 2130968709, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130969372,
            2130969401, 2130969404, 2130969442, 2130969448, 2130969449
        };
    // 2130969617 sits at slot 2 here, at slot 1 in ATTR_SET_078, which lacks 2130968714, and at
    // slot 0 in ATTR_SET_120. One id, three different slots.
    public static final int[] ATTR_SET_076 = new int[] {
            2130968704, 2130968714, 2130969617
        };
    public static final int[] ATTR_SET_077 = new int[] {
            2130968909, 2130968911, 2130968912, 2130968914, 2130969122
        };
    public static final int[] ATTR_SET_078 = new int[] {
            2130968704, 2130969617
        };
    // The pair 2130969401 and 2130969404 holds slots 0 and 1 here. It recurs in many larger arrays
    // at other slots; in ATTR_SET_110, for example, it sits at slots 7 and 8.
    public static final int[] ATTR_SET_079 = new int[] {
            2130969401, 2130969404
        };
    // Differs from ATTR_SET_081 only in slot 0, where this array has 16843958 and that one has
    // 16842804. Slots 1 and 2 read the same ids in both.
    public static final int[] ATTR_SET_080 = new int[] {
            16843958, 16844159, 2130969192
        };
    public static final int[] ATTR_SET_081 = new int[] {
            16842804, 16844159, 2130969192
        };
    public static final int[] ATTR_SET_082 = new int[] {
            2130968762, 2130969115
        };
    public static final int[] ATTR_SET_083 = new int[] {
            2130969211, 2130969213, 2130969302, 2130969457, 2130969573
        };
    // 16843156 sits at slot 2 here but at slot 4 in ATTR_SET_085, which adds 16842754 and 16843014
    // ahead of it. The runs also split after 16843231: this array continues with 16843232, while
    // ATTR_SET_085 goes on from 16843233.
    public static final int[] ATTR_SET_084 = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
    public static final int[] ATTR_SET_085 = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968622, 2130968831,
            2130969067, 2130969068, 2130969310, 2130969408, 2130969593
        };
    public static final int[] ATTR_SET_086 = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969354, 2130969450
        };
    public static final int[] ATTR_SET_087 = new int[] {
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277
        };
    public static final int[] ATTR_SET_088 = new int[] {
            2130968624, 2130968920, 2130969292, 2130969294, 2130969335, 2130969608
        };
    public static final int[] ATTR_SET_089 = new int[] {
            2130969312, 2130969315
        };
    public static final int[] ATTR_SET_090 = new int[] {
            2130968627, 2130968883, 2130969124, 2130969278, 2130969293, 2130969412
        };
    public static final int[] ATTR_SET_091 = new int[] {
            2130968898, 2130969125
        };
    public static final int[] ATTR_SET_092 = new int[] {
            2130969498, 2130969499, 2130969500
        };
    public static final int[] ATTR_SET_093 = new int[] {
            16843093, 16843097, 16843173, 2130969214, 2130969401
        };
    public static final int[] ATTR_SET_094 = new int[] {
            2130968650, 2130968940, 2130969085, 2130969086, 2130969091, 2130969092, 2130969096, 2130969097,
            2130969098, 2130969110, 2130969111, 2130969112, 2130969120, 2130969265
        };
    public static final int[] ATTR_SET_095 = new int[] {
            2130969042, 2130969094, 2130969266, 2130969320, 2130969326
        };
    public static final int[] ATTR_SET_096 = new int[] {
            16842931, 16842964, 16842973, 16843039, 2130968676, 2130968911, 2130968912, 2130968931,
            2130968940, 2130969042, 2130969086, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969109,
            2130969112, 2130969113, 2130969265, 2130969401, 2130969404, 2130969451, 2130969452, 2130969453,
            2130969454, 2130969594
        };
    public static final int[] ATTR_SET_097 = new int[] {
            2130968759, 2130969497
        };
    public static final int[] ATTR_SET_098 = new int[] {
            2130968917, 2130968918, 2130968919, 2130969191, 2130969255, 2130969262, 2130969298, 2130969306,
            2130969316, 2130969595, 2130969596, 2130969597
        };
    public static final int[] ATTR_SET_099 = new int[] {
            16843126, 16843465, 2130969317
        };
    public static final int[] ATTR_SET_100 = new int[] {
            2130969439
        };
    public static final int[] ATTR_SET_101 = new int[] {
            16842972, 16843551, 2130969163, 2130969293, 2130969622
        };
    public static final int[] ATTR_SET_102 = new int[] {
            2130969246
        };
    public static final int[] ATTR_SET_103 = new int[] {
            2130969269, 2130969618
        };
    public static final int[] ATTR_SET_104 = new int[] {
            2130969319, 2130969325
        };
    public static final int[] ATTR_SET_105 = new int[] {
            16842948, 16842987, 16842993, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
            2130969126, 2130969371, 2130969426, 2130969432
        };
    public static final int[] ATTR_SET_106 = new int[] {
            2130969081
        };
    public static final int[] ATTR_SET_107 = new int[] {
            2130968669
        };
    public static final int[] ATTR_SET_108 = new int[] {
            16842970, 16843039, 16843296, 16843364, 2130968764, 2130968824, 2130968899, 2130969039,
            2130969069, 2130969123, 2130969358, 2130969359, 2130969392, 2130969393, 2130969455, 2130969464,
            2130969623
        };
    public static final int[] ATTR_SET_109 = new int[] {
            2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857,
            2130968858, 2130968859
        };
    public static final int[] ATTR_SET_110 = new int[] {
            2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130969401,
            2130969404, 2130969448, 2130969449
        };
    public static final int[] ATTR_SET_111 = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969040, 2130969041, 2130969118, 2130969119,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969563, 2130969564, 2130969565,
            2130969569, 2130969599, 2130969600, 2130969601, 2130969603
        };
    public static final int[] ATTR_SET_112 = new int[] {
            2130969423, 2130969424, 2130969425
        };
    public static final int[] ATTR_SET_113 = new int[] {
            16843039, 2130968610, 2130968625, 2130968647, 2130968650, 2130968651, 2130968940, 2130969256
        };
    public static final int[] ATTR_SET_114 = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969349
        };
    public static final int[] ATTR_SET_115 = new int[] {
            16842960, 2130968829
        };
    public static final int[] ATTR_SET_116 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    public static final int[] ATTR_SET_117 = new int[] {
            16843161
        };
    public static final int[] ATTR_SET_118 = new int[] {
            2130968900
        };
    public static final int[] ATTR_SET_119 = new int[] {
            16843044, 16843045, 16843074, 2130969413, 2130969430, 2130969465, 2130969466, 2130969468,
            2130969560, 2130969561, 2130969562, 2130969598, 2130969605, 2130969606
        };
    public static final int[] ATTR_SET_120 = new int[] {
            2130969617
        };
    public static final int[] ATTR_SET_121 = new int[] {
            16842754, 16842994, 16843087
        };
    // Has 26 ids, slots 0 to 25. Slots 0 to 21 hold the unbroken run 2130969469 to 2130969490. The
    // run then skips 2130969491 and 2130969493, so slot 22 holds 2130969492, slot 23 holds
    // 2130969494 and slot 25 holds 2130969496, not the ids that subtraction from the first id
    // would give.
    public static final int[] ATTR_SET_122 = new int[] {
            2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476,
            2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484,
            2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969492, 2130969494,
            2130969495, 2130969496
        };
    public static final int[] ATTR_SET_123 = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969023, 2130969032, 2130969501, 2130969550
        };
    public static final int[] ATTR_SET_124 = new int[] {
            2130969545
        };
    public static final int[] ATTR_SET_125 = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968680, 2130968681,
            2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968946,
            2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968960, 2130968961, 2130968964, 2130969044, 2130969045, 2130969046,
            2130969047, 2130969052, 2130969053, 2130969054, 2130969055, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969343, 2130969344, 2130969345, 2130969351, 2130969352, 2130969353,
            2130969401, 2130969404, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969461,
            2130969462, 2130969463
        };
    public static final int[] ATTR_SET_126 = new int[] {
            16842804, 2130968952, 2130968953
        };
    public static final int[] ATTR_SET_127 = new int[] {
            16842927, 16843072, 2130968698, 2130968772, 2130968773, 2130968832, 2130968833, 2130968834,
            2130968835, 2130968836, 2130968837, 2130969210, 2130969212, 2130969257, 2130969265, 2130969300,
            2130969301, 2130969349, 2130969456, 2130969458, 2130969459, 2130969572, 2130969576, 2130969577,
            2130969578, 2130969579, 2130969580, 2130969581, 2130969583, 2130969584
        };
    public static final int[] ATTR_SET_128 = new int[] {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650
        };
    // Holds the same eleven ids as slots 1 to 11 of ATTR_SET_058, so each id sits one slot lower
    // here. For example, 16843840 is slot 10 here and slot 11 there.
    public static final int[] ATTR_SET_129 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
        };
    public static final int[] ATTR_SET_130 = new int[] {
            16842960, 2130968640, 2130968826, 2130968827, 2130968935, 2130969125, 2130969290, 2130969335,
            2130969433, 2130969607, 2130969609
        };
    public static final int[] ATTR_SET_131 = new int[] {
            2130968829, 2130969367, 2130969368, 2130969369, 2130969370
        };
    public static final int[] ATTR_SET_132 = new int[] {
            16842752, 16842970, 2130969321, 2130969324, 2130969552
        };
    public static final int[] ATTR_SET_133 = new int[] {
            16842964, 2130968650, 2130968651
        };
    // Holds only 16842948, at slot 0. That id is also slot 0 of ATTR_SET_035, ATTR_SET_036,
    // ATTR_SET_038, ATTR_SET_063 and ATTR_SET_105, but slot 1 of ATTR_SET_064, where 16842927
    // comes first.
    public static final int[] ATTR_SET_134 = new int[] {
            16842948
        };
    // The last array has three ids at slots 0 to 2, so constants above 2 have no slot in it. Its
    // first id, 16842960, sits at slot 1 in ATTR_SET_009 and ATTR_SET_052, another case where a
    // shared id does not share a slot.
    public static final int[] ATTR_SET_135 = new int[] {
            16842960, 16842994, 16842995
        };
}
