/*
 * Holds the report form's inputs and turns a start date, a base value and a half-life chosen by
 * typeIndex into rows of exponential decay, then writes them to a shareable PDF.
 * calculateDecayData builds a one-year table at five-day steps and keeps it in calculatedRows for
 * generatePdf. updateDecayData builds a daily table from startDate to endDate that goes only to
 * chartRows. generatePdf writes the file into the cache directory and hands it to sharePdf, which
 * offers it through a chooser. Results and status reach observers through postValue, so these
 * methods may run on a worker thread.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ChartRow
import com.lowagie.text.Document
import com.lowagie.text.DocumentException
import com.lowagie.text.Element
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import java.awt.Color
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.pow

class ReportViewModel : ViewModel() {

    /**
     * Set by generatePdf and read by sharePdf.
     */
    var pdfFile : File? = null
    var cameraSerial: String = ""
    var pencilNumber: String = ""
    var baseValue: String = ""
    /**
     * Kept as text and parsed with toInt outside any try in both decay methods, so a non-numeric
     * value throws out of them.
     */
    var typeIndex: String = ""
    @JvmField var model: String = ""
    /**
     * Holds a drawable resource id that generatePdf decodes into the logo image.
     */
    @JvmField var cameraType = ObservableField<Int>()
    /**
     * Both dates are text in MM/dd/yy form, for example 03/15/21.
     */
    @JvmField var startDate = ObservableField<String>()
    @JvmField var endDate = ObservableField<String>()
    @JvmField var chartRows = MutableLiveData<List<ChartRow>>()
    @JvmField var validationStep = MutableLiveData<Int>()
    /**
     * True from the start of report generation until the PDF is done or a step fails.
     */
    @JvmField var generating = MutableLiveData<Boolean>()
    // The rows of the last calculateDecayData, which generatePdf prints.
    private var calculatedRows: List<ChartRow> = ArrayList()


    /**
     * Returns false, after posting generating as false, when a row cannot be computed, for example
     * when baseValue is not a number. Otherwise it returns true with the rows stored.
     */
    fun calculateDecayData() : Boolean {
        val list =  ArrayList<ChartRow>() // initialized list


        var T: Double
        val sdf =SimpleDateFormat("MM/dd/yy");


        // half-life in days of the selected source type
        when (typeIndex.toInt()) {
            0 -> T = 74.0
            1 -> T = 119.779
            2 -> T = 1924.55
            3 -> T = 12045.0
            4 -> T = 32.0
            5 -> T = 129.0
            6 -> T = 242.0
            else -> T = 0.0
        }

        var date: Date? = null;
        var date1: Date? = null;
        try {

            date = sdf.parse(startDate.get())
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ex2", "" + e.message!!)
        }
        var time: Long = date!!.time
        Log.e("time", "" + time)
        val c = Calendar.getInstance()
        try {
            c.time = sdf.parse(startDate.get())
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ex3", "" + e.message!!)
        }

        c.add(Calendar.YEAR, 1)
        // Formatting and reparsing through MM/dd/yy drops any time of day, so date1 is the day one
        // calendar year after the start, at midnight.
        val sd = sdf.format(c.time)


        try {
            date1 = sdf.parse(sd)
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ex4", "" + e.message!!)
        }
        date1!!.time

        Log.e("time1", "" + sd)
        var cal1 = Calendar.getInstance()
        cal1.time = date

        var cal2 = Calendar.getInstance()
        cal2.time = date1

        var d1: Date = cal1.time
        // Rows run from the start date in five-day steps while still before the end, so a 365-day
        // year gives days 0, 5 … 360, that is 73 rows, and a leap year gives 74.
        while (cal1.before(cal2)) {
            var n = 0
            try {
                Log.e("time2", "" + d1);
                // days elapsed since the start date
                n = (d1.time / (1000 * 60 * 60 * 24) - time / (1000 * 60 * 60 * 24) + 1).toInt()
                // Both timestamps are cut to whole days since the epoch before subtracting, and
                // the +1 and this decrement cancel, so the first row normally has n = 0 and the
                // next n = 5.
                n--
            } catch (e: Exception) {
                generating.postValue(false)
                Log.e("ex5", e.message!!)
                return false
            }
            // m counts the half-lives elapsed: with T = 74 and n = 148, m = 2 and ci is the base
            // divided by 4, so a base of 100 gives 25.
            var m: Double = n / T
            try {

                var ci: Double = baseValue.toDouble() / 2.0.pow(m)
                Log.e("var", "" + (ci / baseValue.toDouble()))
                var dates = SimpleDateFormat("dd-MMM-yy").format(d1)
                // ciF is the remaining fraction of the base value and ciX the remaining value,
                // each rounded to at most two decimals.
                var ciF = DecimalFormat("##.##").format(ci / baseValue.toDouble())
                var baseValues = "" + baseValue
                var days = "" + n
                var ciX = DecimalFormat("##.##").format(ci)
                var item = ChartRow(dates, ciF, baseValues, days, ciX)
                list.add(item)

                Log.e("answe", "" + ci);
                cal1.add(Calendar.DATE, 5);
                d1 = cal1.time
            } catch (e: Exception) {
                generating.postValue(false)
                Log.e("ex5", e.message!!)
                return false
            }
        }
        // postValue allows this to run off the main thread; generatePdf reads calculatedRows, as the
        // posted value reaches chartRows only later on the main thread.
        calculatedRows = list
        chartRows.postValue(list);
        return true

    }

    /**
     * Builds the on-screen daily chart and posts it to chartRows without touching calculatedRows
     * or generating. It does nothing until both dates, baseValue and typeIndex are set.
     */
    fun updateDecayData() {
        if (this.startDate.get() == null || this.endDate.get() == null  || baseValue =="" || typeIndex == "") {
            return

        }

        var list =  ArrayList<ChartRow>() // initialized list


        var T: Double
        val sdf =SimpleDateFormat("MM/dd/yy");


        // half-life in days of the selected source type
        when (typeIndex.toInt()) {
            0 -> T = 74.0
            1 -> T = 119.779
            2 -> T = 1924.55
            3 -> T = 12045.0
            4 -> T = 32.0
            5 -> T = 129.0
            6 -> T = 242.0
            else -> T = 0.0
        }

        var date: Date? = null;
        var date1: Date? = null;
        try {

            date = sdf.parse(startDate.get())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var time: Long = date!!.time
        Log.e("time", "" + time)
        val c = Calendar.getInstance()
        try {
            // If endDate does not parse, c keeps the current time, so the range ends today.
            c.time = sdf.parse(endDate.get())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var sd = sdf.format(c.time)


        try {
            date1 = sdf.parse(sd)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        date1!!.time

        Log.e("time1", "" + sd)
        var cal1 = Calendar.getInstance()
        cal1.time = date

        var cal2 = Calendar.getInstance()
        cal2.time = date1
        // Moving the bound one day past endDate makes the end date inclusive: 01/01/21 to 01/03/21
        // gives three rows with n = 0, 1 and 2. An end date before the start gives an empty list.
        cal2.add(Calendar.DATE, 1);

        var d1: Date = cal1.time

        while (cal1.before(cal2)) {
            var n = 0
            try {
                Log.e("time2", "" + d1);
                // days elapsed since the start date
                n = (d1.time / (1000 * 60 * 60 * 24) - time / (1000 * 60 * 60 * 24) + 1).toInt()
                n--
            } catch (e: Exception) {
                break
            }
            var m: Double = n / T
            try {

                var ci: Double = baseValue.toDouble() / 2.0.pow(m)
                Log.e("var", "" + (ci / baseValue.toDouble()))
                var dates = SimpleDateFormat("dd-MMM-yy").format(d1)
                var ciF = DecimalFormat("##.##").format(ci / baseValue.toDouble())
                var baseValues = "" + baseValue
                var days = "" + n
                var ciX = DecimalFormat("##.##").format(ci)
                var item = ChartRow(dates, ciF, baseValues, days, ciX)
                list.add(item)

                Log.e("answe", "" + ci);
                cal1.add(Calendar.DATE, 1);
                d1 = cal1.time
            } catch (e: Exception) {
                // A failing row stops the loop, and the rows built so far are still posted.
                break
            }
        }
        chartRows.postValue(list);

    }



    /**
     * Writes a title table, then a header table with the logo and the model, serial and pencil
     * number, then the calculatedRows table to GammaCalculator/DECAY CHART <serial>.pdf in the
     * cache directory, replacing any file of that name. DocumentException and IOException clear
     * generating and are logged; other exceptions, such as a null cameraType, reach the caller.
     */
    fun generatePdf(context: Context) {

        val document = Document()
        try {
            val pdfDir = File(context.cacheDir, "/GammaCalculator")
            if (!pdfDir.exists()) {
                val isCreated = pdfDir.mkdir()
                Log.d("PDFCreator", "isCreated: $isCreated")
            }

            pdfFile = File(pdfDir, "DECAY CHART " + cameraSerial + ".pdf")

            val drawable = BitmapFactory.decodeResource(context.resources, cameraType.get()!!)
            val stream = ByteArrayOutputStream()
            // The decoded bitmap is recompressed to JPEG at full quality so Image.getInstance can
            // read it from bytes.
            drawable.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()

            val img = Image.getInstance(byteArray)
            img.scaleAbsolute(70f, 40f)
            img.setAbsolutePosition(120f, 720f)

            val outputStream = FileOutputStream(pdfFile)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            document.setPageSize(PageSize.A4)
            var table = PdfPTable(1)

            table.horizontalAlignment = Element.ALIGN_CENTER

            val phrase0 = Phrase("Decay Chart")
            var phraseCell = PdfPCell(phrase0)
            phraseCell.horizontalAlignment = Element.ALIGN_CENTER
            phraseCell.border = PdfPCell.BOTTOM or PdfPCell.TOP
            table.addCell(phraseCell)

            document.add(table)
            // Relative widths give the logo and label columns 1.5 parts each and the value column
            // 1 part.
            table = PdfPTable(floatArrayOf(1.5f, 1.5f, 1f))
            var boundCell = PdfPCell()

            boundCell.border = 0
            boundCell.addElement(img)
            table.addCell(boundCell);


            var cell = PdfPCell()
            cell.addElement(Phrase("MODEL"))

            cell.border = 0
            cell.horizontalAlignment = Element.ALIGN_RIGHT

            cell.addElement(Paragraph("CAMERA SR.NO"))
            cell.addElement(Paragraph("PENCIL NO."))
            table.addCell(cell);

            // Values follow the same order as the labels in the previous cell.
            cell = PdfPCell()

            cell.addElement(Phrase(model))
            cell.border = 0
            cell.horizontalAlignment = Element.ALIGN_RIGHT
            cell.addElement(Paragraph(cameraSerial))
            cell.addElement(Paragraph(pencilNumber))
            table.addCell(cell);

            document.add(table)


            var cellProperties = FloatArray(5)
            cellProperties[0] = 1f
            cellProperties[1] = 1f
            cellProperties[2] = 1f
            cellProperties[3] = 1f
            cellProperties[4] = 1f


            table = PdfPTable(cellProperties)

            cell = table.getDefaultCell()
            cell.horizontalAlignment = Element.ALIGN_CENTER
            table.addCell("Date")
            table.addCell("Chart")
            table.addCell("CI")
            table.addCell("Days")
            table.addCell("CI")

            // The header row repeats at the top of each page, and its five cells, which make up
            // row 0, are shaded gray.
            table.headerRows = 1;
            val cells = table.getRow(0).cells
            for (cell in cells) {
                cell.backgroundColor = Color.GRAY;
            }

            // One table row per stored ChartRow, so an empty calculatedRows gives a table with
            // only the header.
            calculatedRows.forEachIndexed { ix, it ->
                table.addCell(it.date)
                table.addCell(it.chart)
                table.addCell(it.initialCi)
                table.addCell(it.days)
                table.addCell(it.currentCi)
            }

            document.add(table)
            generating.postValue(false)
            sharePdf(context)
        } catch (e: DocumentException) {
            generating.postValue(false)
            Log.e("PDFCreator", "DocumentException:$e")
        } catch (e: IOException) {
            generating.postValue(false)
            Log.e("PDFCreator", "ioException:$e")
        } finally {
            // The document is closed whether writing succeeded or not.
            document.close()
        }
    }

    /**
     * Does nothing unless the file exists. The URI authority, the package name plus .provider,
     * must match a FileProvider declared for the app.
     */
    fun sharePdf(context: Context) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        if (pdfFile?.exists()!!) {
            sharingIntent.type = "application/pdf"
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                pdfFile!!
            )

            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(sharingIntent, "Decay Chart"))
        }
    }



    /**
     * Checks typeIndex, model and baseValue in that order and posts the index of the first empty
     * one, 0, 1 or 2, to validationStep; the dates are not checked.
     */
    open fun validateInputs(): Boolean {
        when {
            typeIndex == "" -> {
                validationStep.postValue(0)
                return false
            }
            model == "" -> {
                validationStep.postValue(1)
                return false
            }
            baseValue == "" -> {
                validationStep.postValue(2)
                return false
            }
            else -> return true
        }
    }


    /**
     * Opens a date picker on today's date, and DateSetListener receives the Calendar, this view
     * model and the view to handle the chosen date.
     */
    fun showDatePicker(view: View) {
        val currentDate = Calendar.getInstance()
        // To show current date in the datepicker
        val mYear: Int = currentDate.get(Calendar.YEAR)
        val mMonth: Int = currentDate.get(Calendar.MONTH)
        val mDay: Int = currentDate.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(
            view.context, DateSetListener(currentDate, this, view), mYear, mMonth, mDay
        )
            .show()

    }



}
