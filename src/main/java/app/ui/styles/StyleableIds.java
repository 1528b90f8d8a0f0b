/*
 * A table of public static final fields with no methods and no instance state, read by other code
 * directly through the class name. The INDEX_ fields hold zero-based positions and the STYLEABLE_
 * fields hold int arrays. An index yields a value only when paired with an array longer than it;
 * reading past the end throws ArrayIndexOutOfBoundsException. Nothing in the class says which
 * index goes with which array, so that pairing is made entirely by the callers. Because the class
 * is abstract, new StyleableIds() does not compile, and nothing here needs an instance.
 */
package app.ui.styles;

/**
 * Styleable attribute arrays and the indices of attributes within them.
 */
public abstract class StyleableIds {
	/**
	 * Each INDEX_ field is a static final int set from a literal, which makes it a compile-time
	 * constant. javac copies the number into every class that reads it, so a changed value reaches
	 * a caller only once that caller is recompiled as well. Values repeat freely: 3 is held here
	 * and also by INDEX_7 and INDEX_13. A value by itself therefore identifies no single entry; it
	 * names a slot only in whichever array a caller reads with it.
	 */
	public static final int INDEX_1 = 3;

	/**
	 * The numeric suffixes do not track the values: INDEX_2 is 1, INDEX_3 is 6 and INDEX_4 is 2. A
	 * constant's value cannot be worked out from its neighbours, so every constant has to be read
	 * and edited on its own, and reordering the declarations changes no value.
	 */
	public static final int INDEX_2 = 1;
	public static final int INDEX_3 = 6;
	public static final int INDEX_4 = 2;
	public static final int INDEX_5 = 12;
	public static final int INDEX_6 = 5;
	public static final int INDEX_7 = 3;
	public static final int INDEX_8 = 8;
	/**
	 * 44 is the first large value in the list. Position 44 exists only in arrays of at least 45
	 * entries, and just six arrays in this class are that long: STYLEABLE_19 (127 entries),
	 * STYLEABLE_38 (124), STYLEABLE_39 (115), STYLEABLE_41 (122), STYLEABLE_66 (76) and
	 * STYLEABLE_130 (67). Read against any shorter array, such as the 29-entry STYLEABLE_1, it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int INDEX_9 = 44;
	public static final int INDEX_10 = 4;
	public static final int INDEX_11 = 2;
	public static final int INDEX_12 = 7;
	public static final int INDEX_13 = 3;
	public static final int INDEX_14 = 6;
	public static final int INDEX_15 = 4;
	public static final int INDEX_16 = 9;
	public static final int INDEX_17 = 45;
	public static final int INDEX_18 = 5;
	public static final int INDEX_19 = 8;
	public static final int INDEX_20 = 4;
	/**
	 * 0 names the first slot. It is valid for every array here except the two empty ones,
	 * STYLEABLE_4 and STYLEABLE_14, whose length is 0, so even this index fails against them.
	 */
	public static final int INDEX_21 = 0;
	public static final int INDEX_22 = 7;
	public static final int INDEX_23 = 5;
	public static final int INDEX_24 = 10;
	public static final int INDEX_25 = 46;
	public static final int INDEX_26 = 6;
	public static final int INDEX_27 = 0;
	public static final int INDEX_28 = 9;
	public static final int INDEX_29 = 5;
	public static final int INDEX_30 = 1;
	public static final int INDEX_31 = 8;
	public static final int INDEX_32 = 6;
	public static final int INDEX_33 = 12;
	public static final int INDEX_34 = 47;
	public static final int INDEX_35 = 7;
	public static final int INDEX_36 = 1;
	public static final int INDEX_37 = 10;
	public static final int INDEX_38 = 6;
	public static final int INDEX_39 = 2;
	public static final int INDEX_40 = 9;
	public static final int INDEX_41 = 7;
	public static final int INDEX_42 = 14;
	public static final int INDEX_43 = 48;
	public static final int INDEX_44 = 0;
	public static final int INDEX_45 = 8;
	public static final int INDEX_46 = 2;
	public static final int INDEX_47 = 11;
	public static final int INDEX_48 = 7;
	public static final int INDEX_49 = 3;
	public static final int INDEX_50 = 10;
	public static final int INDEX_51 = 8;
	public static final int INDEX_52 = 49;
	public static final int INDEX_53 = 1;
	public static final int INDEX_54 = 9;
	public static final int INDEX_55 = 3;
	public static final int INDEX_56 = 12;
	public static final int INDEX_57 = 8;
	public static final int INDEX_58 = 4;
	public static final int INDEX_59 = 11;
	public static final int INDEX_60 = 9;
	public static final int INDEX_61 = 0;
	public static final int INDEX_62 = 50;
	public static final int INDEX_63 = 2;
	public static final int INDEX_64 = 10;
	public static final int INDEX_65 = 4;
	public static final int INDEX_66 = 15;
	public static final int INDEX_67 = 9;
	public static final int INDEX_68 = 6;
	public static final int INDEX_69 = 12;
	public static final int INDEX_70 = 51;
	public static final int INDEX_71 = 3;
	public static final int INDEX_72 = 11;
	public static final int INDEX_73 = 5;
	public static final int INDEX_74 = 16;
	public static final int INDEX_75 = 10;
	public static final int INDEX_76 = 7;
	public static final int INDEX_77 = 13;
	public static final int INDEX_78 = 0;
	public static final int INDEX_79 = 52;
	public static final int INDEX_80 = 4;
	public static final int INDEX_81 = 12;
	public static final int INDEX_82 = 6;
	public static final int INDEX_83 = 11;
	public static final int INDEX_84 = 8;
	public static final int INDEX_85 = 1;
	public static final int INDEX_86 = 53;
	public static final int INDEX_87 = 5;
	public static final int INDEX_88 = 13;
	public static final int INDEX_89 = 7;
	public static final int INDEX_90 = 0;
	public static final int INDEX_91 = 12;
	public static final int INDEX_92 = 9;
	public static final int INDEX_93 = 2;
	public static final int INDEX_94 = 54;
	public static final int INDEX_95 = 6;
	public static final int INDEX_96 = 14;
	public static final int INDEX_97 = 8;
	public static final int INDEX_98 = 13;
	public static final int INDEX_99 = 10;
	public static final int INDEX_100 = 3;
	public static final int INDEX_101 = 55;
	public static final int INDEX_102 = 7;
	public static final int INDEX_103 = 15;
	public static final int INDEX_104 = 9;
	public static final int INDEX_105 = 0;
	public static final int INDEX_106 = 14;
	public static final int INDEX_107 = 4;
	public static final int INDEX_108 = 56;
	public static final int INDEX_109 = 8;
	public static final int INDEX_110 = 16;
	public static final int INDEX_111 = 10;
	public static final int INDEX_112 = 1;
	public static final int INDEX_113 = 15;
	public static final int INDEX_114 = 5;
	/**
	 * No constant in this class holds 57 or 58. The large values climb one step at a time from 44
	 * to 56 and then jump to 59 here. 59 is in range for the same six arrays as 44, since the
	 * shortest of them, STYLEABLE_130, has 67 entries.
	 */
	public static final int INDEX_115 = 59;
	public static final int INDEX_116 = 9;
	public static final int INDEX_117 = 17;
	public static final int INDEX_118 = 11;
	public static final int INDEX_119 = 16;
	public static final int INDEX_120 = 0;
	public static final int INDEX_121 = 6;
	public static final int INDEX_122 = 60;
	public static final int INDEX_123 = 10;
	public static final int INDEX_124 = 18;
	public static final int INDEX_125 = 12;
	public static final int INDEX_126 = 19;
	public static final int INDEX_127 = 0;
	public static final int INDEX_128 = 7;
	public static final int INDEX_129 = 61;
	public static final int INDEX_130 = 11;
	public static final int INDEX_131 = 19;
	public static final int INDEX_132 = 13;
	public static final int INDEX_133 = 20;
	public static final int INDEX_134 = 1;
	public static final int INDEX_135 = 8;
	public static final int INDEX_136 = 62;
	public static final int INDEX_137 = 20;
	public static final int INDEX_138 = 14;
	public static final int INDEX_139 = 0;
	public static final int INDEX_140 = 21;
	public static final int INDEX_141 = 0;
	public static final int INDEX_142 = 0;
	public static final int INDEX_143 = 9;
	public static final int INDEX_144 = 63;
	public static final int INDEX_145 = 21;
	public static final int INDEX_146 = 15;
	public static final int INDEX_147 = 1;
	public static final int INDEX_148 = 0;
	public static final int INDEX_149 = 1;
	public static final int INDEX_150 = 10;
	public static final int INDEX_151 = 64;
	public static final int INDEX_152 = 22;
	public static final int INDEX_153 = 16;
	public static final int INDEX_154 = 2;
	public static final int INDEX_155 = 0;
	public static final int INDEX_156 = 1;
	public static final int INDEX_157 = 2;
	public static final int INDEX_158 = 11;
	public static final int INDEX_159 = 65;
	public static final int INDEX_160 = 0;
	public static final int INDEX_161 = 23;
	public static final int INDEX_162 = 17;
	public static final int INDEX_163 = 1;
	public static final int INDEX_164 = 3;
	public static final int INDEX_165 = 12;
	/**
	 * 66 is the largest value of any INDEX_ constant. It is exactly the last position of the
	 * 67-entry STYLEABLE_130, which ends with 2130969745. STYLEABLE_19, 38, 39, 41 and 66 also
	 * reach it, and every other array is too short. An index above 66 would outrun STYLEABLE_130
	 * as well.
	 */
	public static final int INDEX_166 = 66;
	public static final int INDEX_167 = 1;
	public static final int INDEX_168 = 24;
	public static final int INDEX_169 = 18;
	public static final int INDEX_170 = 2;
	public static final int INDEX_171 = 4;
	public static final int INDEX_172 = 13;
	public static final int INDEX_173 = 25;
	public static final int INDEX_174 = 19;
	public static final int INDEX_175 = 0;
	public static final int INDEX_176 = 5;
	public static final int INDEX_177 = 14;
	public static final int INDEX_178 = 0;
	public static final int INDEX_179 = 0;
	/**
	 * From here the large values start over lower: 26 at this constant, then 27, 28 and on up to
	 * 37, one step about every seven constants. Such positions also fit some shorter arrays: 26
	 * lies inside the 29-entry STYLEABLE_1, and 34 inside the 35-entry STYLEABLE_101.
	 */
	public static final int INDEX_180 = 26;
	public static final int INDEX_181 = 20;
	public static final int INDEX_182 = 1;
	public static final int INDEX_183 = 1;
	public static final int INDEX_184 = 0;
	public static final int INDEX_185 = 6;
	public static final int INDEX_186 = 15;
	public static final int INDEX_187 = 1;
	public static final int INDEX_188 = 1;
	public static final int INDEX_189 = 27;
	public static final int INDEX_190 = 21;
	public static final int INDEX_191 = 2;
	public static final int INDEX_192 = 2;
	public static final int INDEX_193 = 7;
	public static final int INDEX_194 = 16;
	public static final int INDEX_195 = 2;
	public static final int INDEX_196 = 2;
	public static final int INDEX_197 = 28;
	public static final int INDEX_198 = 22;
	public static final int INDEX_199 = 3;
	public static final int INDEX_200 = 8;
	public static final int INDEX_201 = 17;
	public static final int INDEX_202 = 3;
	public static final int INDEX_203 = 29;
	public static final int INDEX_204 = 23;
	public static final int INDEX_205 = 4;
	public static final int INDEX_206 = 0;
	public static final int INDEX_207 = 0;
	public static final int INDEX_208 = 9;
	public static final int INDEX_209 = 18;
	public static final int INDEX_210 = 4;
	public static final int INDEX_211 = 30;
	public static final int INDEX_212 = 6;
	public static final int INDEX_213 = 1;
	public static final int INDEX_214 = 1;
	public static final int INDEX_215 = 10;
	public static final int INDEX_216 = 19;
	public static final int INDEX_217 = 5;
	public static final int INDEX_218 = 31;
	public static final int INDEX_219 = 0;
	public static final int INDEX_220 = 7;
	public static final int INDEX_221 = 2;
	public static final int INDEX_222 = 2;
	public static final int INDEX_223 = 11;
	public static final int INDEX_224 = 20;
	public static final int INDEX_225 = 6;
	public static final int INDEX_226 = 32;
	public static final int INDEX_227 = 1;
	public static final int INDEX_228 = 8;
	public static final int INDEX_229 = 3;
	public static final int INDEX_230 = 12;
	public static final int INDEX_231 = 21;
	public static final int INDEX_232 = 7;
	public static final int INDEX_233 = 33;
	public static final int INDEX_234 = 9;
	public static final int INDEX_235 = 4;
	public static final int INDEX_236 = 13;
	public static final int INDEX_237 = 22;
	public static final int INDEX_238 = 8;
	public static final int INDEX_239 = 34;
	public static final int INDEX_240 = 5;
	public static final int INDEX_241 = 14;
	public static final int INDEX_242 = 23;
	public static final int INDEX_243 = 9;
	public static final int INDEX_244 = 35;
	public static final int INDEX_245 = 0;
	public static final int INDEX_246 = 6;
	public static final int INDEX_247 = 15;
	public static final int INDEX_248 = 24;
	public static final int INDEX_249 = 10;
	public static final int INDEX_250 = 36;
	public static final int INDEX_251 = 1;
	public static final int INDEX_252 = 7;
	public static final int INDEX_253 = 16;
	public static final int INDEX_254 = 25;
	public static final int INDEX_255 = 11;
	public static final int INDEX_256 = 37;
	public static final int INDEX_257 = 2;
	public static final int INDEX_258 = 8;
	public static final int INDEX_259 = 17;
	public static final int INDEX_260 = 26;
	public static final int INDEX_261 = 12;
	/**
	 * 39 follows 37 at INDEX_256 with no 38 between them. 38 is held only later, by INDEX_347.
	 */
	public static final int INDEX_262 = 39;
	public static final int INDEX_263 = 3;
	public static final int INDEX_264 = 9;
	public static final int INDEX_265 = 18;
	public static final int INDEX_266 = 27;
	public static final int INDEX_267 = 13;
	public static final int INDEX_268 = 40;
	public static final int INDEX_269 = 4;
	public static final int INDEX_270 = 19;
	public static final int INDEX_271 = 28;
	public static final int INDEX_272 = 0;
	public static final int INDEX_273 = 14;
	public static final int INDEX_274 = 41;
	public static final int INDEX_275 = 0;
	public static final int INDEX_276 = 5;
	public static final int INDEX_277 = 0;
	public static final int INDEX_278 = 20;
	public static final int INDEX_279 = 29;
	public static final int INDEX_280 = 1;
	public static final int INDEX_281 = 15;
	public static final int INDEX_282 = 1;
	public static final int INDEX_283 = 6;
	public static final int INDEX_284 = 1;
	public static final int INDEX_285 = 21;
	public static final int INDEX_286 = 30;
	public static final int INDEX_287 = 2;
	public static final int INDEX_288 = 16;
	public static final int INDEX_289 = 0;
	public static final int INDEX_290 = 2;
	public static final int INDEX_291 = 7;
	public static final int INDEX_292 = 2;
	public static final int INDEX_293 = 22;
	public static final int INDEX_294 = 31;
	public static final int INDEX_295 = 3;
	public static final int INDEX_296 = 17;
	public static final int INDEX_297 = 1;
	public static final int INDEX_298 = 3;
	public static final int INDEX_299 = 8;
	public static final int INDEX_300 = 3;
	public static final int INDEX_301 = 23;
	public static final int INDEX_302 = 32;
	public static final int INDEX_303 = 4;
	public static final int INDEX_304 = 18;
	public static final int INDEX_305 = 2;
	public static final int INDEX_306 = 9;
	public static final int INDEX_307 = 0;
	public static final int INDEX_308 = 4;
	public static final int INDEX_309 = 24;
	public static final int INDEX_310 = 33;
	public static final int INDEX_311 = 5;
	public static final int INDEX_312 = 19;
	public static final int INDEX_313 = 3;
	public static final int INDEX_314 = 1;
	public static final int INDEX_315 = 5;
	public static final int INDEX_316 = 25;
	public static final int INDEX_317 = 34;
	public static final int INDEX_318 = 6;
	public static final int INDEX_319 = 20;
	public static final int INDEX_320 = 4;
	/**
	 * INDEX_321, INDEX_322 and INDEX_323 all hold 0. Equal values in neighbouring constants are
	 * common in this list. A position means something only alongside its array, so merging such
	 * names would tie together constants that callers may pair with different arrays.
	 */
	public static final int INDEX_321 = 0;
	public static final int INDEX_322 = 0;
	public static final int INDEX_323 = 0;
	public static final int INDEX_324 = 2;
	public static final int INDEX_325 = 6;
	public static final int INDEX_326 = 35;
	public static final int INDEX_327 = 7;
	public static final int INDEX_328 = 5;
	public static final int INDEX_329 = 1;
	public static final int INDEX_330 = 1;
	public static final int INDEX_331 = 1;
	public static final int INDEX_332 = 3;
	public static final int INDEX_333 = 9;
	public static final int INDEX_334 = 0;
	public static final int INDEX_335 = 36;
	public static final int INDEX_336 = 6;
	public static final int INDEX_337 = 2;
	public static final int INDEX_338 = 2;
	public static final int INDEX_339 = 4;
	public static final int INDEX_340 = 10;
	public static final int INDEX_341 = 1;
	public static final int INDEX_342 = 37;
	public static final int INDEX_343 = 0;
	public static final int INDEX_344 = 3;
	public static final int INDEX_345 = 3;
	public static final int INDEX_346 = 2;
	public static final int INDEX_347 = 38;
	public static final int INDEX_348 = 0;
	public static final int INDEX_349 = 3;
	public static final int INDEX_350 = 1;
	public static final int INDEX_351 = 4;
	public static final int INDEX_352 = 4;
	public static final int INDEX_353 = 0;
	public static final int INDEX_354 = 3;
	public static final int INDEX_355 = 39;
	public static final int INDEX_356 = 1;
	public static final int INDEX_357 = 0;
	public static final int INDEX_358 = 2;
	public static final int INDEX_359 = 5;
	public static final int INDEX_360 = 5;
	public static final int INDEX_361 = 1;
	public static final int INDEX_362 = 4;
	public static final int INDEX_363 = 40;
	public static final int INDEX_364 = 2;
	public static final int INDEX_365 = 1;
	public static final int INDEX_366 = 3;
	public static final int INDEX_367 = 6;
	public static final int INDEX_368 = 2;
	public static final int INDEX_369 = 0;
	public static final int INDEX_370 = 5;
	public static final int INDEX_371 = 41;
	public static final int INDEX_372 = 0;
	public static final int INDEX_373 = 4;
	public static final int INDEX_374 = 0;
	public static final int INDEX_375 = 7;
	public static final int INDEX_376 = 3;
	public static final int INDEX_377 = 1;
	public static final int INDEX_378 = 6;
	public static final int INDEX_379 = 42;
	public static final int INDEX_380 = 1;
	public static final int INDEX_381 = 0;
	public static final int INDEX_382 = 5;
	public static final int INDEX_383 = 1;
	public static final int INDEX_384 = 11;
	public static final int INDEX_385 = 4;
	public static final int INDEX_386 = 2;
	public static final int INDEX_387 = 7;
	/**
	 * 43, the final constant, ends a second climbing run that goes 29, 30 and on up to 42,
	 * starting at INDEX_279. Position 43 still needs an array of at least 44 entries, which only
	 * the six longest arrays here provide; the 42-entry STYLEABLE_29 falls one short.
	 */
	public static final int INDEX_388 = 43;

	/**
	 * Each new int[]{...} initializer builds its own array when the class is initialized, which
	 * happens on first use of any STYLEABLE_ field. Reading an INDEX_ constant alone does not
	 * trigger it, because constant variables are inlined. This array holds 29 strictly rising
	 * values from 2130968657 to 2130969890, so valid positions run from 0 to 28. Position 3, for
	 * example, reads 2130968940, while 44 is out of range.
	 */
	public static final int[] STYLEABLE_1 = new int[]{2130968657, 2130968664, 2130968665, 2130968940, 2130968941,
			2130968942, 2130968943, 2130968944, 2130968945, 2130968984, 2130969023, 2130969024, 2130969058, 2130969178,
			2130969186, 2130969194, 2130969195, 2130969199, 2130969218, 2130969249, 2130969395, 2130969525, 2130969583,
			2130969592, 2130969593, 2130969738, 2130969742, 2130969876, 2130969890};
	/**
	 * A one-entry array accepts only position 0, which reads 16842931. The same number is also
	 * position 0 of STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101. A value shared between arrays
	 * does not always keep the same position, as later arrays show.
	 */
	public static final int[] STYLEABLE_2 = new int[]{16842931};
	public static final int[] STYLEABLE_3 = new int[]{16843071};
	/**
	 * Length 0, so there is no valid position. Pairing this array with any INDEX_ constant, 0
	 * included, throws ArrayIndexOutOfBoundsException, and a loop bounded by its length runs zero
	 * times.
	 */
	public static final int[] STYLEABLE_4 = new int[0];
	public static final int[] STYLEABLE_5 = new int[]{2130968657, 2130968664, 2130968876, 2130969178, 2130969742,
			2130969890};
	public static final int[] STYLEABLE_6 = new int[]{2130969084, 2130969224};
	public static final int[] STYLEABLE_7 = new int[]{16842994, 2130968724, 2130968727, 2130969383, 2130969384,
			2130969520, 2130969669, 2130969685};
	/**
	 * Holds the same six values in the same order as STYLEABLE_121, so positions 0 to 5 read the
	 * same number from both. They are still two distinct objects: Arrays.equals reports true for
	 * them while == reports false, so code keyed on array identity treats them as different.
	 */
	public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
	public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
	public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969058, 2130969085,
			2130969370, 2130969371, 2130969728};
	public static final int[] STYLEABLE_12 = new int[]{2130969719, 2130969720, 2130969724, 2130969725};
	public static final int[] STYLEABLE_13 = new int[]{2130969365, 2130969366, 2130969367};
	/**
	 * Also of length 0, like STYLEABLE_4. The two are separate array objects, so == between them
	 * is false even though both are empty.
	 */
	public static final int[] STYLEABLE_14 = new int[0];
	public static final int[] STYLEABLE_15 = new int[]{16843033, 2130969708, 2130969874, 2130969875};
	public static final int[] STYLEABLE_16 = new int[]{16843074, 2130969869, 2130969870, 2130969871};
	public static final int[] STYLEABLE_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
			16843667};
	public static final int[] STYLEABLE_18 = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653,
			2130968654, 2130969039, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047,
			2130969062, 2130969118, 2130969156, 2130969165, 2130969277, 2130969373, 2130969786, 2130969843};
	/**
	 * The longest array here, with 127 entries: two eight-digit values at positions 0 and 1,
	 * followed by 125 rising ten-digit values. No INDEX_ constant exceeds 66, so positions 67 to
	 * 126 have no named index in this class. The run that starts with 2130968579 at position 2
	 * skips 2130968592. From 2130968593 on, each value therefore sits one place earlier than
	 * counting up from 2130968579 would give.
	 */
	public static final int[] STYLEABLE_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
			2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
			2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968649, 2130968696,
			2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730, 2130968822, 2130968833,
			2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968914, 2130968916,
			2130968927, 2130968955, 2130969020, 2130969021, 2130969022, 2130969029, 2130969034, 2130969051, 2130969052,
			2130969055, 2130969056, 2130969057, 2130969194, 2130969212, 2130969379, 2130969380, 2130969381, 2130969382,
			2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
			2130969551, 2130969552, 2130969553, 2130969582, 2130969584, 2130969600, 2130969602, 2130969603, 2130969604,
			2130969637, 2130969640, 2130969641, 2130969642, 2130969695, 2130969696, 2130969751, 2130969811, 2130969813,
			2130969814, 2130969815, 2130969817, 2130969818, 2130969819, 2130969820, 2130969831, 2130969832, 2130969893,
			2130969894, 2130969896, 2130969897, 2130969946, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964,
			2130969965, 2130969966, 2130969967, 2130969968, 2130969969};
	public static final int[] STYLEABLE_20 = new int[]{2130968658, 2130968668, 2130968669, 2130968671, 2130968672,
			2130968673, 2130969196, 2130969197, 2130969450, 2130969532, 2130969944, 2130969945};
	public static final int[] STYLEABLE_21 = new int[]{16843065, 2130969184, 2130969219, 2130969464, 2130969659,
			2130969661, 2130969906, 2130969909, 2130969914};
	public static final int[] STYLEABLE_22 = new int[]{2130968666, 2130969058, 2130969102, 2130969103, 2130969104,
			2130969105, 2130969106, 2130969107, 2130969108, 2130969187, 2130969459, 2130969524, 2130969544, 2130969546,
			2130969547, 2130969614};
	public static final int[] STYLEABLE_23 = new int[]{16843072, 2130969243};
	/**
	 * 22 entries. Positions 13 to 19 hold the seven values that make up all of STYLEABLE_60, in
	 * the same order, so each of them sits 13 places later here. 2130969402 is at 13 in this array
	 * and at 0 in STYLEABLE_60, and an index meant for one of the two arrays reads a different
	 * entry in the other.
	 */
	public static final int[] STYLEABLE_24 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968683,
			2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130969171, 2130969402,
			2130969403, 2130969404, 2130969544, 2130969546, 2130969547, 2130969550, 2130969646, 2130969654};
	public static final int[] STYLEABLE_25 = new int[]{2130968629};
	public static final int[] STYLEABLE_26 = new int[]{2130969599, 2130969657};
	public static final int[] STYLEABLE_27 = new int[]{16843071, 16843072, 2130968799, 2130968800, 2130968801,
			2130968803, 2130968804, 2130968805, 2130968946, 2130968947, 2130968949, 2130968950, 2130968952};
	public static final int[] STYLEABLE_28 = new int[]{16843016, 2130968819, 2130968820, 2130968821};
	public static final int[] STYLEABLE_29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
			16843237, 2130968825, 2130968826, 2130968830, 2130968831, 2130968834, 2130968835, 2130968836, 2130968838,
			2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968849, 2130968850, 2130968851,
			2130968853, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969072,
			2130969185, 2130969200, 2130969204, 2130969619, 2130969646, 2130969654, 2130969666, 2130969833,
			2130969848};
	public static final int[] STYLEABLE_30 = new int[]{2130968824, 2130968845, 2130968846, 2130968847, 2130969643,
			2130969686, 2130969687};
	public static final int[] STYLEABLE_31 = new int[]{2130969220, 2130969222, 2130969223};
	public static final int[] STYLEABLE_32 = new int[]{2130968865, 2130968868};
	public static final int[] STYLEABLE_33 = new int[]{2130968866, 2130969433, 2130969644};
	public static final int[] STYLEABLE_34 = new int[]{2130968880, 2130968881, 2130968882, 2130968953, 2130969087,
			2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969101, 2130969167,
			2130969454, 2130969627, 2130969629, 2130969729, 2130969876, 2130969878, 2130969879, 2130969886, 2130969889,
			2130969892};
	public static final int[] STYLEABLE_35 = new int[]{2130969292, 2130969293};
	public static final int[] STYLEABLE_36 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969273};
	public static final int[] STYLEABLE_37 = new int[]{16843015, 2130968721, 2130968731, 2130968732};
	/**
	 * 124 rising entries that share long runs with STYLEABLE_39, STYLEABLE_41 and STYLEABLE_66,
	 * but at different offsets. 2130969294 sits at position 55 here, 57 in STYLEABLE_39, 59 in
	 * STYLEABLE_41 and 16 in STYLEABLE_66. Because of that shift, a position that reads a given
	 * value in one of these arrays reads another value, or fails, in the others.
	 */
	public static final int[] STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
			16843840, 2130968635, 2130968636, 2130968678, 2130968679, 2130968680, 2130968818, 2130968935, 2130968936,
			2130969038, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
			2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153,
			2130969154, 2130969174, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
			2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
			2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
			2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
			2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
			2130969337, 2130969338, 2130969339, 2130969344, 2130969345, 2130969349, 2130969350, 2130969351, 2130969352,
			2130969353, 2130969354, 2130969355, 2130969358, 2130969369, 2130969514, 2130969515, 2130969559, 2130969566,
			2130969575, 2130969594, 2130969595, 2130969596, 2130969917, 2130969919, 2130969921, 2130969951};
	public static final int[] STYLEABLE_39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
			16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
			16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968678,
			2130968679, 2130968680, 2130968818, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968932,
			2130968935, 2130968936, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
			2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152,
			2130969153, 2130969154, 2130969174, 2130969285, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
			2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
			2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
			2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
			2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
			2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969344, 2130969345, 2130969349, 2130969350,
			2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969363, 2130969369};
	public static final int[] STYLEABLE_40 = new int[]{2130968938, 2130969571};
	/**
	 * 122 entries. Compared with STYLEABLE_38, it adds 16843189, 16843190 and 2130969018 and omits
	 * 2130969312 and 2130969335. 2130969294 is at position 59. Later values in that run sit one
	 * place earlier than counting from 59 would predict, and two places earlier after the gap at
	 * 2130969335; 2130969336, for example, is at 99 rather than 101.
	 */
	public static final int[] STYLEABLE_41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
			16843702, 16843770, 16843840, 2130968635, 2130968636, 2130968678, 2130968679, 2130968680, 2130968818,
			2130968931, 2130968935, 2130968936, 2130969018, 2130969038, 2130969136, 2130969137, 2130969138, 2130969139,
			2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
			2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969174, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
			2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969313, 2130969314, 2130969315,
			2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
			2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
			2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969344, 2130969345, 2130969349, 2130969350,
			2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969369, 2130969514, 2130969515,
			2130969559, 2130969566, 2130969575, 2130969596, 2130969919, 2130969921};
	public static final int[] STYLEABLE_42 = new int[]{2130969272, 2130969727};
	public static final int[] STYLEABLE_43 = new int[]{16842931, 2130969289, 2130969290, 2130969291, 2130969340,
			2130969356, 2130969357};
	public static final int[] STYLEABLE_44 = new int[]{2130968647, 2130968978, 2130968979, 2130968980, 2130968981,
			2130968982, 2130968983, 2130968985, 2130968986, 2130968987, 2130969461};
	public static final int[] STYLEABLE_45 = new int[]{2130968643, 2130968645, 2130968675, 2130968888, 2130969043,
			2130969170, 2130969694, 2130969854};
	/**
	 * A single value, 2130969058, readable only at position 0. The same number is position 12 of
	 * STYLEABLE_1, position 3 of STYLEABLE_11 and position 1 of STYLEABLE_22 and STYLEABLE_47.
	 */
	public static final int[] STYLEABLE_46 = new int[]{2130969058};
	public static final int[] STYLEABLE_47 = new int[]{2130968879, 2130969058, 2130969095, 2130969185, 2130969666,
			2130969679};
	/**
	 * Two entries. STYLEABLE_50 holds only 2130968681, the first value of this array. Position 0
	 * reads the same number from both, while position 1 is valid only here.
	 */
	public static final int[] STYLEABLE_48 = new int[]{2130968681, 2130968682};
	public static final int[] STYLEABLE_49 = new int[]{16842766, 2130968666, 2130968667, 2130968695, 2130969058,
			2130969072, 2130969109, 2130969110, 2130969185, 2130969198, 2130969452, 2130969590, 2130969619, 2130969646,
			2130969654, 2130969666, 2130969938};
	public static final int[] STYLEABLE_50 = new int[]{2130968681};
	public static final int[] STYLEABLE_51 = new int[]{2130969260, 2130969374};
	public static final int[] STYLEABLE_52 = new int[]{2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
			2130969162, 2130969163};
	public static final int[] STYLEABLE_53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969155,
			2130969164, 2130969165, 2130969166, 2130969926};
	public static final int[] STYLEABLE_54 = new int[]{16843017, 16843264, 2130969168};
	/**
	 * Three entries. STYLEABLE_56 keeps the first and last of them but drops 16842960, so 16842961
	 * is at position 2 here and at position 1 there.
	 */
	public static final int[] STYLEABLE_55 = new int[]{16842755, 16842960, 16842961};
	public static final int[] STYLEABLE_56 = new int[]{16842755, 16842961};
	public static final int[] STYLEABLE_57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
			16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] STYLEABLE_58 = new int[]{16843173, 16844052};
	public static final int[] STYLEABLE_59 = new int[]{2130968632, 2130968692, 2130968714, 2130968954, 2130968975,
			2130969213, 2130969214, 2130969215, 2130969216, 2130969542, 2130969621, 2130969622, 2130969624,
			2130969953};
	public static final int[] STYLEABLE_60 = new int[]{2130969402, 2130969403, 2130969404, 2130969544, 2130969546,
			2130969547, 2130969550};
	/**
	 * 19 entries, beginning with the ten values 16843551 to 16843560. STYLEABLE_62 and
	 * STYLEABLE_64 drop 16843552 and 16843553 from that run, and STYLEABLE_134 drops 16843551. As
	 * a result, 16843770 sits at position 10 here, at 8 in STYLEABLE_62 and STYLEABLE_64, and at 9
	 * in STYLEABLE_134.
	 */
	public static final int[] STYLEABLE_61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969169, 2130969514, 2130969516,
			2130969917, 2130969919, 2130969921};
	public static final int[] STYLEABLE_62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130968977, 2130969169, 2130969514, 2130969516, 2130969919,
			2130969921, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959};
	public static final int[] STYLEABLE_63 = new int[]{2130968977, 2130969038, 2130969169, 2130969270, 2130969516,
			2130969559, 2130969561, 2130969562, 2130969563, 2130969564, 2130969688, 2130969919};
	/**
	 * 21 entries that match STYLEABLE_62 through position 15, which holds 2130969921. The tails
	 * are offset by one: this array ends with 2130969954 to 2130969958, while STYLEABLE_62 ends
	 * with 2130969955 to 2130969959. Position 16 therefore reads 2130969954 here and 2130969955
	 * there.
	 */
	public static final int[] STYLEABLE_64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130968977, 2130969169, 2130969514, 2130969516, 2130969919,
			2130969921, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958};
	public static final int[] STYLEABLE_65 = new int[]{2130969169, 2130969516, 2130969517, 2130969518, 2130969534,
			2130969536, 2130969537, 2130969923, 2130969924, 2130969925, 2130969948, 2130969949, 2130969950};
	/**
	 * 76 entries. The shared run from 2130969294 starts at position 16. Unlike STYLEABLE_38 and
	 * STYLEABLE_39, this array has no 2130969328, so values after 2130969327 sit one place earlier
	 * than counting from 16 would give; 2130969329 is at 50, not 51.
	 */
	public static final int[] STYLEABLE_66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843701, 16843702, 2130968678, 2130968679, 2130968680, 2130968818, 2130968935, 2130968936,
			2130969174, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
			2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
			2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
			2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969329,
			2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
			2130969339, 2130969344, 2130969345, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
			2130969355, 2130969358, 2130969369, 2130969451, 2130969456, 2130969463, 2130969467};
	public static final int[] STYLEABLE_67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969024,
			2130969032, 2130969457, 2130969665};
	public static final int[] STYLEABLE_68 = new int[]{16842931, 16842996, 16842997, 16843137};
	public static final int[] STYLEABLE_69 = new int[]{2130969217, 2130969221};
	public static final int[] STYLEABLE_70 = new int[]{16843436, 16843437};
	public static final int[] STYLEABLE_71 = new int[]{2130968659, 2130968660, 2130968661, 2130968662};
	public static final int[] STYLEABLE_72 = new int[]{2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
			2130969410};
	public static final int[] STYLEABLE_73 = new int[]{16843296, 16843916, 2130969681, 2130969682, 2130969683,
			2130969684};
	public static final int[] STYLEABLE_74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
			2130968666, 2130968667, 2130968963, 2130969058, 2130969199, 2130969201, 2130969202, 2130969203, 2130969205,
			2130969206, 2130969619, 2130969646, 2130969654, 2130969730, 2130969731, 2130969891};
	public static final int[] STYLEABLE_75 = new int[]{2130968823, 2130969643, 2130969687};
	public static final int[] STYLEABLE_76 = new int[]{16843277, 2130969001, 2130969002, 2130969003, 2130969004,
			2130969530, 2130969601, 2130969974, 2130969975, 2130969976};
	public static final int[] STYLEABLE_77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969241,
			2130969253, 2130969254, 2130969261, 2130969262, 2130969266};
	public static final int[] STYLEABLE_78 = new int[]{16843237, 2130968802, 2130968825, 2130968827, 2130968828,
			2130968829, 2130968830, 2130969619, 2130969646, 2130969654, 2130969721, 2130969730, 2130969731};
	public static final int[] STYLEABLE_79 = new int[]{16843015, 2130968721, 2130968723, 2130968725, 2130968726,
			2130968731, 2130968817, 2130968832, 2130969074, 2130969080, 2130969939};
	public static final int[] STYLEABLE_80 = new int[]{2130969722, 2130969723};
	public static final int[] STYLEABLE_81 = new int[]{2130969025, 2130969030, 2130969031, 2130969033, 2130969278};
	public static final int[] STYLEABLE_82 = new int[]{2130968731, 2130969939};
	/**
	 * The pair 2130969646, 2130969654 is this whole array. It recurs, adjacent and in this order,
	 * inside STYLEABLE_24, STYLEABLE_74, STYLEABLE_118 and STYLEABLE_130. Here it is at positions
	 * 0 and 1, while in the 10-entry STYLEABLE_118 it fills the last two positions, 8 and 9.
	 */
	public static final int[] STYLEABLE_83 = new int[]{2130969646, 2130969654};
	public static final int[] STYLEABLE_84 = new int[]{2130969857, 2130969858, 2130969859, 2130969910, 2130969911,
			2130969912};
	public static final int[] STYLEABLE_85 = new int[]{16843958, 16844159, 2130969373};
	/**
	 * Shares its last two values, 16844159 and 2130969373, with STYLEABLE_85 at the same
	 * positions, 1 and 2. Only position 0 differs: 16842804 here against 16843958 there.
	 */
	public static final int[] STYLEABLE_86 = new int[]{16842804, 16844159, 2130969373};
	public static final int[] STYLEABLE_87 = new int[]{2130968867, 2130969271};
	public static final int[] STYLEABLE_88 = new int[]{2130969396, 2130969398, 2130969524, 2130969739, 2130969877};
	public static final int[] STYLEABLE_89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] STYLEABLE_90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
			16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
			2130968631, 2130968939, 2130969205, 2130969206, 2130969533, 2130969660, 2130969899};
	public static final int[] STYLEABLE_91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
			16843057, 2130969589, 2130969732};
	public static final int[] STYLEABLE_92 = new int[]{2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
			2130969473};
	public static final int[] STYLEABLE_93 = new int[]{2130968635, 2130968636, 2130969038, 2130969513, 2130969515,
			2130969559, 2130969594, 2130969595, 2130969596, 2130969919};
	public static final int[] STYLEABLE_94 = new int[]{2130969535, 2130969538};
	public static final int[] STYLEABLE_95 = new int[]{2130968640, 2130968976, 2130969285, 2130969474, 2130969514,
			2130969667};
	public static final int[] STYLEABLE_96 = new int[]{2130969005, 2130969286};
	public static final int[] STYLEABLE_97 = new int[]{2130969783, 2130969784, 2130969785};
	public static final int[] STYLEABLE_98 = new int[]{16843093, 16843097, 16843173, 2130969401, 2130969646};
	public static final int[] STYLEABLE_99 = new int[]{2130968666, 2130969058, 2130969239, 2130969240, 2130969245,
			2130969246, 2130969250, 2130969251, 2130969252, 2130969264, 2130969265, 2130969266, 2130969276,
			2130969458};
	public static final int[] STYLEABLE_100 = new int[]{2130969177, 2130969248, 2130969460, 2130969544, 2130969550};
	public static final int[] STYLEABLE_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968698,
			2130969030, 2130969031, 2130969049, 2130969058, 2130969177, 2130969240, 2130969242, 2130969244, 2130969245,
			2130969246, 2130969247, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
			2130969259, 2130969263, 2130969266, 2130969267, 2130969458, 2130969646, 2130969654, 2130969733, 2130969734,
			2130969735, 2130969736, 2130969900};
	public static final int[] STYLEABLE_102 = new int[]{2130968864, 2130969781};
	public static final int[] STYLEABLE_103 = new int[]{2130968648, 2130969035, 2130969036, 2130969037, 2130969372,
			2130969447, 2130969455, 2130969519, 2130969528, 2130969540, 2130969620, 2130969703, 2130969704, 2130969705,
			2130969706, 2130969707, 2130969901, 2130969902, 2130969903};
	public static final int[] STYLEABLE_104 = new int[]{16843126, 16843465, 2130969541};
	public static final int[] STYLEABLE_105 = new int[]{2130969718};
	public static final int[] STYLEABLE_106 = new int[]{16842972, 16843551, 2130969328, 2130969514, 2130969951};
	public static final int[] STYLEABLE_107 = new int[]{2130969433};
	public static final int[] STYLEABLE_108 = new int[]{2130969465, 2130969943};
	public static final int[] STYLEABLE_109 = new int[]{2130969543, 2130969549};
	public static final int[] STYLEABLE_110 = new int[]{16842948, 16842987, 16842993, 2130969111, 2130969112,
			2130969113, 2130969114, 2130969115, 2130969287, 2130969618, 2130969693, 2130969709};
	public static final int[] STYLEABLE_111 = new int[]{2130969225};
	public static final int[] STYLEABLE_112 = new int[]{2130968688};
	public static final int[] STYLEABLE_113 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968869,
			2130968930, 2130969007, 2130969172, 2130969207, 2130969284, 2130969597, 2130969598, 2130969635, 2130969636,
			2130969737, 2130969746, 2130969952};
	public static final int[] STYLEABLE_114 = new int[]{2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
			2130968964, 2130968965, 2130968966, 2130968967, 2130968968};
	public static final int[] STYLEABLE_115 = new int[]{2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
			2130968951, 2130968952, 2130969646, 2130969654, 2130969730, 2130969731};
	public static final int[] STYLEABLE_116 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969175,
			2130969176, 2130969274, 2130969275, 2130969855, 2130969856, 2130969860, 2130969861, 2130969862, 2130969866,
			2130969867, 2130969868, 2130969872, 2130969906, 2130969907, 2130969908, 2130969913};
	public static final int[] STYLEABLE_117 = new int[]{2130969690, 2130969691, 2130969692};
	public static final int[] STYLEABLE_118 = new int[]{16843039, 2130968613, 2130968637, 2130968663, 2130968666,
			2130968667, 2130969058, 2130969448, 2130969646, 2130969654};
	public static final int[] STYLEABLE_119 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969583};
	public static final int[] STYLEABLE_120 = new int[]{16842960, 2130968937};
	/**
	 * Same six values, in the same order, as STYLEABLE_8. Any position reads identically from
	 * both, but the two initializers build separate array objects.
	 */
	public static final int[] STYLEABLE_121 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * One entry, 16843161, which is also position 0 of STYLEABLE_10 and position 1 of STYLEABLE_9.
	 */
	public static final int[] STYLEABLE_122 = new int[]{16843161};
	public static final int[] STYLEABLE_123 = new int[]{2130969008};
	public static final int[] STYLEABLE_124 = new int[]{16843044, 16843045, 16843074, 2130969668, 2130969702,
			2130969749, 2130969750, 2130969752, 2130969863, 2130969864, 2130969865, 2130969905, 2130969915,
			2130969916};
	/**
	 * One entry, 2130969939. It is also the last value of STYLEABLE_82, at position 1, and of
	 * STYLEABLE_79, at position 10.
	 */
	public static final int[] STYLEABLE_125 = new int[]{2130969939};
	public static final int[] STYLEABLE_126 = new int[]{16842754, 16842994, 16843087};
	/**
	 * 26 entries. They are consecutive from 2130969753 to 2130969774, at positions 0 to 21, and
	 * then skip 2130969775 and 2130969777. 2130969776 is at 22 and 2130969780 at 25, so position
	 * cannot be computed from value by subtraction past the first gap.
	 */
	public static final int[] STYLEABLE_127 = new int[]{2130969753, 2130969754, 2130969755, 2130969756, 2130969757,
			2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766,
			2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969776,
			2130969778, 2130969779, 2130969780};
	public static final int[] STYLEABLE_128 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
			16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969156, 2130969165, 2130969786,
			2130969843};
	public static final int[] STYLEABLE_129 = new int[]{2130969838};
	/**
	 * 67 entries, so valid positions run from 0 to 66, the largest value any INDEX_ constant
	 * holds. It opens with seven eight-digit values and ends with 2130969745 at position 66. Its
	 * 2130969646, 2130969654 pair sits at positions 56 and 57.
	 */
	public static final int[] STYLEABLE_130 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
			16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
			2130968711, 2130968712, 2130968713, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974,
			2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969075, 2130969076, 2130969077,
			2130969078, 2130969079, 2130969081, 2130969082, 2130969086, 2130969179, 2130969180, 2130969181, 2130969182,
			2130969190, 2130969191, 2130969192, 2130969193, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
			2130969568, 2130969569, 2130969570, 2130969586, 2130969587, 2130969588, 2130969646, 2130969654, 2130969713,
			2130969714, 2130969715, 2130969716, 2130969717, 2130969743, 2130969744, 2130969745};
	public static final int[] STYLEABLE_131 = new int[]{16842804, 2130969070, 2130969071};
	public static final int[] STYLEABLE_132 = new int[]{16842927, 16843072, 2130968722, 2130968877, 2130968878,
			2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969395, 2130969397, 2130969449,
			2130969458, 2130969522, 2130969523, 2130969583, 2130969738, 2130969740, 2130969741, 2130969876, 2130969880,
			2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969887, 2130969888};
	public static final int[] STYLEABLE_133 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
			16843087, 2130968666};
	/**
	 * 12 entries. Its first eleven values, 16843552 to 16843560 followed by 16843770 and 16843840,
	 * appear in STYLEABLE_61 one position later, because that array starts with 16843551.
	 */
	public static final int[] STYLEABLE_134 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130969917};
	public static final int[] STYLEABLE_135 = new int[]{16842960, 2130968655, 2130968933, 2130968934, 2130969053,
			2130969286, 2130969511, 2130969559, 2130969710, 2130969918, 2130969920};
	public static final int[] STYLEABLE_136 = new int[]{2130968937, 2130969610, 2130969611, 2130969612, 2130969613};
	public static final int[] STYLEABLE_137 = new int[]{16842752, 16842970, 2130969545, 2130969548, 2130969853};
	public static final int[] STYLEABLE_138 = new int[]{16842964, 2130968666, 2130968667};
	/**
	 * One entry, 16842948. It is the first value of STYLEABLE_38, STYLEABLE_39, STYLEABLE_41,
	 * STYLEABLE_66 and STYLEABLE_110, and position 1 of STYLEABLE_67.
	 */
	public static final int[] STYLEABLE_139 = new int[]{16842948};
	/**
	 * The last array: three rising values, valid at positions 0 to 2. 16842960 is also position 0
	 * of STYLEABLE_9, STYLEABLE_120 and STYLEABLE_135, position 1 of STYLEABLE_38 and
	 * STYLEABLE_41, and position 2 of STYLEABLE_90.
	 */
	public static final int[] STYLEABLE_140 = new int[]{16842960, 16842994, 16842995};
}
