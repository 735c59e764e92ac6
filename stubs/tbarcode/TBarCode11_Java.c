/*
 * Stand-in for the TBarCode SDK's native library TBarCode11_Java, which is proprietary.
 * It implements the native methods of com.milerio.jni.barcode.TBarCode and draws with zint;
 * JPG is written with libjpeg from zint's raster. The licence check always refuses.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>
#include <unistd.h>
#include <jpeglib.h>
#include <zint.h>
#include "com_milerio_jni_barcode_TBarCode.h"

#define JNI(name) JNICALL Java_com_milerio_jni_barcode_TBarCode_##name

/* The CheckDigitMethod, ColorMode and ImageType values that this file tells apart. */
#define CHECK_DIGIT_NONE      0
#define CHECK_DIGIT_CD1CODE11 7
#define CHECK_DIGIT_MSI2      11
#define COLOR_MODE_CMYK       2
#define IMAGE_TYPE_JPG        4

/* The native state of one barcode: the zint symbol, the data and the stored settings. */
typedef struct {
    struct zint_symbol *pSymbol;
    unsigned char *pData;
    int nData;
    jboolean bUnicode, bEscape, bShowText, bAbove, bOptimal, bBold, bTransparent;
    jint nBarcodeType, nCheckDigitMethod, nAlignment, nDistance, nDrawMode, nFontHeight, nColorMode, nNotchHeight;
    jdouble dReduction, dModuleWidth;
    char *sFontName;
} Barcode;

/* zint symbology for each BarcodeType number; 0 where zint has no such symbol. */
static const int s_anZintType[] = {
    0, 1, 2, 3, 4, 2, 6, 7, 8, 9, 13, 13, 13, 13, 13, 13, 16, 34, 18, 18,
    20, 21, 22, 69, 13, 25, 13, 13, 28, 29, 30, 31, 32, 16, 34, 34, 34, 37, 37, 37,
    40, 40, 40, 40, 40, 40, 86, 47, 75, 49, 50, 51, 52, 53, 0, 55, 56, 57, 58, 20,
    60, 20, 25, 63, 63, 63, 66, 67, 68, 69, 70, 71, 72, 0, 74, 75, 76, 77, 29, 79,
    80, 81, 82, 82, 84, 85, 86, 87, 16, 89, 90, 146, 92, 93, 0, 0, 96, 97, 98, 99,
    98, 99, 102, 102, 104, 104, 106, 106, 108, 108, 110, 110, 58
};

/* File name extensions by ImageType; zint chooses the format from the output file's extension. */
static const char *s_asExtension[] = { "bmp", "emf", "eps", "gif", "jpg", "pcx", "png", "tif", "eps" };

static void throwError(JNIEnv *env, const char *sMessage, int nCode)
{
    jclass oClass = (*env)->FindClass(env, "com/milerio/jni/barcode/TBarCodeException");
    jmethodID oInit = (*env)->GetMethodID(env, oClass, "<init>", "(Ljava/lang/String;I)V");
    (*env)->Throw(env, (*env)->NewObject(env, oClass, oInit, (*env)->NewStringUTF(env, sMessage), nCode));
}

/* Finds the barcode's state through TBarCode's private getHandle(). */
static Barcode *state(JNIEnv *env, jobject self)
{
    jmethodID oGetHandle = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "getHandle", "()J");
    return (Barcode *)(intptr_t)(*env)->CallLongMethod(env, self, oGetHandle);
}

#define SETTING(type, field, getter, setter) \
    JNIEXPORT type JNI(getter)(JNIEnv *env, jobject self) { return state(env, self)->field; } \
    JNIEXPORT void JNI(setter)(JNIEnv *env, jobject self, type value) { state(env, self)->field = value; }

SETTING(jint, nBarcodeType, getBarcodeType, setBarcodeType)
SETTING(jint, nCheckDigitMethod, getCheckDigitMethod, setCheckDigitMethod)
SETTING(jboolean, bEscape, areEscapeSequencesTranslated, setTranslateEscapeSequences)
SETTING(jboolean, bShowText, isDisplayTextShown, setShowDisplayText)
SETTING(jboolean, bAbove, isTextShownAbove, setShowTextAbove)
SETTING(jint, nAlignment, getTextAlignment, setTextAlignment)
SETTING(jint, nDistance, getTextDistance, setTextDistance)
SETTING(jdouble, dReduction, getBarWidthReductionFactor, setBarWidthReductionFactor)
SETTING(jdouble, dModuleWidth, getModuleWidth, setModuleWidth)
SETTING(jboolean, bOptimal, isOptimalResolution, setOptimalResolution)
SETTING(jint, nDrawMode, getDrawMode, setDrawMethod)
SETTING(jboolean, bTransparent, hasTransparentBackground, setTransparentBackground)
SETTING(jint, nColorMode, getColorMode, setColorMode)
SETTING(jint, nNotchHeight, getNotchHeight, setNotchHeight)

JNIEXPORT jlong JNI(init)(JNIEnv *env, jclass oClass)
{
    Barcode *p = calloc(1, sizeof(Barcode));
    if(p == NULL || (p->pSymbol = ZBarcode_Create()) == NULL) {
        free(p);
        throwError(env, "Out of memory", ZINT_ERROR_MEMORY);
        return 0;
    }
    p->nBarcodeType = p->pSymbol->symbology;
    p->bShowText = (jboolean)p->pSymbol->show_hrt;
    return (jlong)(intptr_t)p;
}

JNIEXPORT void JNI(deinit)(JNIEnv *env, jobject self)
{
    Barcode *p = state(env, self);
    ZBarcode_Delete(p->pSymbol);
    free(p->pData);
    free(p->sFontName);
    free(p);
}

/* The licence check: no key is accepted, ever, so the barcode stays unlicensed. */
JNIEXPORT void JNI(licenseMe)(JNIEnv *env, jobject self, jstring sLicensee, jint nKind, jint nLicenses,
        jstring sKey, jint nProduct)
{
}

JNIEXPORT void JNI(setDataInt)(JNIEnv *env, jobject self, jbyteArray abData)
{
    Barcode *p = state(env, self);
    p->nData = abData == NULL ? 0 : (*env)->GetArrayLength(env, abData);
    p->pData = realloc(p->pData, p->nData + 1);
    if(p->nData > 0)
        (*env)->GetByteArrayRegion(env, abData, 0, p->nData, (jbyte *)p->pData);
    p->pData[p->nData] = 0;
    p->bUnicode = JNI_FALSE;
}

JNIEXPORT void JNI(setTextInt)(JNIEnv *env, jobject self, jstring sText)
{
    jbyteArray abText = NULL;
    if(sText != NULL) {
        jmethodID oGetBytes = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sText), "getBytes",
                "(Ljava/lang/String;)[B");
        abText = (*env)->CallObjectMethod(env, sText, oGetBytes, (*env)->NewStringUTF(env, "UTF-8"));
    }
    Java_com_milerio_jni_barcode_TBarCode_setDataInt(env, self, abText);
    state(env, self)->bUnicode = JNI_TRUE;
}

/* There is no screen here: a plain stand-in for the display's resolution. */
JNIEXPORT jint JNI(getScreenResolution)(JNIEnv *env, jobject self)
{
    return 96;
}

JNIEXPORT void JNI(setFont)(JNIEnv *env, jobject self, jstring sFontName, jint nFontHeight, jboolean bBold)
{
    Barcode *p = state(env, self);
    const char *sName = sFontName == NULL ? NULL : (*env)->GetStringUTFChars(env, sFontName, NULL);
    free(p->sFontName);
    p->sFontName = sName == NULL ? NULL : strdup(sName);
    if(sName != NULL)
        (*env)->ReleaseStringUTFChars(env, sFontName, sName);
    p->nFontHeight = nFontHeight;
    p->bBold = bBold;
}

JNIEXPORT jint JNI(getFontHeight)(JNIEnv *env, jobject self)
{
    return state(env, self)->nFontHeight;
}

JNIEXPORT jstring JNI(getFontName)(JNIEnv *env, jobject self)
{
    Barcode *p = state(env, self);
    return (*env)->NewStringUTF(env, p->sFontName == NULL ? "" : p->sFontName);
}

/* zint's option_2 for the CheckDigitMethod of the symbologies that have a check digit option. */
static int checkDigitOption(int nZintType, int nMethod)
{
    switch(nZintType) {
        case BARCODE_CODE11:
            return nMethod == CHECK_DIGIT_NONE ? 2 : nMethod == CHECK_DIGIT_CD1CODE11 ? 1 : 0;
        case BARCODE_MSI_PLESSEY:
            if(nMethod == CHECK_DIGIT_MSI2)
                return 2;
            /* fall through */
        case BARCODE_C25STANDARD: case BARCODE_C25INTER: case BARCODE_C25IATA: case BARCODE_C25LOGIC:
        case BARCODE_C25IND: case BARCODE_CODE39: case BARCODE_EXCODE39: case BARCODE_LOGMARS:
        case BARCODE_CODABAR:
            return nMethod != CHECK_DIGIT_NONE;
    }
    return 0;
}

static int writeJpeg(struct zint_symbol *pSymbol, const char *sPath, int nQuality)
{
    struct jpeg_compress_struct oJpeg;
    struct jpeg_error_mgr oError;
    JSAMPROW pRow;
    FILE *pFile;
    int nError = ZBarcode_Buffer(pSymbol, 0);
    if(nError >= ZINT_ERROR)
        return nError;
    if((pFile = fopen(sPath, "wb")) == NULL) {
        strcpy(pSymbol->errtxt, "Could not open JPG output file");
        return ZINT_ERROR_FILE_ACCESS;
    }
    oJpeg.err = jpeg_std_error(&oError);
    jpeg_create_compress(&oJpeg);
    jpeg_stdio_dest(&oJpeg, pFile);
    oJpeg.image_width = pSymbol->bitmap_width;
    oJpeg.image_height = pSymbol->bitmap_height;
    oJpeg.input_components = 3;
    oJpeg.in_color_space = JCS_RGB;
    jpeg_set_defaults(&oJpeg);
    jpeg_set_quality(&oJpeg, nQuality, TRUE);
    jpeg_start_compress(&oJpeg, TRUE);
    while(oJpeg.next_scanline < oJpeg.image_height) {
        pRow = pSymbol->bitmap + oJpeg.next_scanline * pSymbol->bitmap_width * 3;
        jpeg_write_scanlines(&oJpeg, &pRow, 1);
    }
    jpeg_finish_compress(&oJpeg);
    jpeg_destroy_compress(&oJpeg);
    fclose(pFile);
    return 0;
}

/* Reads a whole file into a buffer that the caller frees and returns its size, or -1. */
static long readFile(const char *sPath, char **ppBuffer)
{
    FILE *pFile = fopen(sPath, "rb");
    long nSize = -1;
    if(pFile == NULL)
        return -1;
    if(fseek(pFile, 0, SEEK_END) == 0 && (nSize = ftell(pFile)) >= 0) {
        rewind(pFile);
        *ppBuffer = malloc(nSize > 0 ? nSize : 1);
        if(fread(*ppBuffer, 1, nSize, pFile) != (size_t)nSize) {
            free(*ppBuffer);
            nSize = -1;
        }
    }
    fclose(pFile);
    return nSize;
}

/*
 * Draws the data with the current settings into a new temporary file, reads it back into a buffer
 * that the caller frees, and returns its size; -1 with an exception thrown on failure.
 */
static long drawImage(JNIEnv *env, jobject self, int nImageType, int nOpt, double dDpi, char **ppImage)
{
    Barcode *p = state(env, self);
    struct zint_symbol *pSymbol = p->pSymbol;
    int nType = p->nBarcodeType, nZintType, nError, nFile;
    char sPath[64], sMessage[64];
    long nSize = -1;

    if(nImageType < 0 || nImageType >= (int)(sizeof s_asExtension / sizeof *s_asExtension)) {
        snprintf(sMessage, sizeof sMessage, "Unknown image type %d", nImageType);
        throwError(env, sMessage, ZINT_ERROR_INVALID_OPTION);
        return -1;
    }
    nZintType = nType >= 0 && nType < (int)(sizeof s_anZintType / sizeof *s_anZintType) ? s_anZintType[nType] : 0;
    if(nZintType == 0) {
        snprintf(sMessage, sizeof sMessage, "Barcode type %d cannot be drawn", nType);
        throwError(env, sMessage, ZINT_ERROR_INVALID_OPTION);
        return -1;
    }
    ZBarcode_Clear(pSymbol);
    pSymbol->symbology = nZintType;
    pSymbol->option_2 = checkDigitOption(nZintType, p->nCheckDigitMethod);
    pSymbol->input_mode = (p->bUnicode ? UNICODE_MODE : DATA_MODE) | (p->bEscape ? ESCAPE_MODE : 0);
    pSymbol->show_hrt = p->bShowText;
    pSymbol->output_options = (p->bBold ? BOLD_TEXT : 0) | (p->nColorMode == COLOR_MODE_CMYK ? CMYK_COLOUR : 0);
    strcpy(pSymbol->bgcolour, p->bTransparent ? "ffffff00" : "ffffff");
    /* zint's scale 0.5 is one pixel a module */
    pSymbol->scale = p->dModuleWidth > 0 ? (float)(p->dModuleWidth * dDpi / 25.4 / 2) : 1.0f;

    snprintf(sPath, sizeof sPath, "%s/tbarcodeXXXXXX.%s", P_tmpdir, s_asExtension[nImageType]);
    if((nFile = mkstemps(sPath, 4)) < 0) {
        throwError(env, "Could not create a temporary file", ZINT_ERROR_FILE_ACCESS);
        return -1;
    }
    close(nFile);
    strcpy(pSymbol->outfile, sPath);
    nError = ZBarcode_Encode(pSymbol, p->pData == NULL ? (unsigned char *)"" : p->pData, p->nData);
    if(nError < ZINT_ERROR)
        nError = nImageType == IMAGE_TYPE_JPG ? writeJpeg(pSymbol, sPath, nOpt) : ZBarcode_Print(pSymbol, 0);
    if(nError >= ZINT_ERROR)
        throwError(env, pSymbol->errtxt, nError);
    else if((nSize = readFile(sPath, ppImage)) < 0)
        throwError(env, "Could not read the image", ZINT_ERROR_FILE_ACCESS);
    unlink(sPath);
    return nSize;
}

JNIEXPORT void JNI(saveImageToFile)(JNIEnv *env, jobject self, jstring sFileName, jint nImageType, jint nOpt,
        jint nStreamMode, jdouble dDpi, jint nImageBpp)
{
    char *pImage;
    long nSize = drawImage(env, self, nImageType, nOpt, dDpi, &pImage);
    const char *sName;
    FILE *pFile;
    if(nSize < 0)
        return;
    sName = (*env)->GetStringUTFChars(env, sFileName, NULL);
    pFile = fopen(sName, "wb");
    if(pFile == NULL || fwrite(pImage, 1, nSize, pFile) != (size_t)nSize)
        throwError(env, "Could not write the image file", ZINT_ERROR_FILE_WRITE);
    if(pFile != NULL)
        fclose(pFile);
    (*env)->ReleaseStringUTFChars(env, sFileName, sName);
    free(pImage);
}

JNIEXPORT jbyteArray JNI(saveImageToByteArray)(JNIEnv *env, jobject self, jint nImageType, jint nOpt,
        jint nStreamMode, jdouble dDpi, jint nImageBpp)
{
    char *pImage;
    long nSize = drawImage(env, self, nImageType, nOpt, dDpi, &pImage);
    jbyteArray abImage;
    if(nSize < 0)
        return NULL;
    abImage = (*env)->NewByteArray(env, nSize);
    (*env)->SetByteArrayRegion(env, abImage, 0, nSize, (jbyte *)pImage);
    free(pImage);
    return abImage;
}
